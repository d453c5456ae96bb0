/*
 * Keeps a stack of navigation entries; push adds an entry only when no entry of the same concrete
 * class is already on the stack.
 */
package app.notice.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Stack;
import kotlin.collections.CollectionsKt;

public final class NoticeEventQueue {
    public final Stack events = new Stack();

    // Pushes the entry unless an entry of the same class is already queued.
    public final void push(NavigationEntry navigationEntry) {
        Stack stack = this.events;
        // Collects the class names of every entry from bottom to top. Contents are not compared,
        // so a second UpdateNotice is dropped even if its notices differ.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(stack, 10));
        Iterator it = stack.iterator();
        while (it.hasNext()) {
            arrayList.add(((NavigationEntry) it.next()).getClass().getName());
        }
        if (arrayList.contains(navigationEntry.getClass().getName())) {
            return;
        }
        this.events.push(navigationEntry);
    }
}
