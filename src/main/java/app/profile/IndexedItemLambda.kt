/*
 * Runs one of several one-argument callback bodies, chosen by an integer kind, over a shared
 * ArrayList. Some kinds treat the argument as an index and pass the element there to an id or key
 * function. Others read that element and return null. Kind 10 appends the argument as a String.
 * The remaining kinds cast the argument to D0.S_2 and pass every element, cast to D0.T_2, to one
 * of its functions, with zero for the two trailing arguments.
 */
package app.profile

import app.callbacks.CommentIdReference
import app.episode3.EpisodeIdReference
import app.presets.PresetIdAccessor
import app.character.screen.CharacterIdProperty
import app.character.ui2.IdProperty
import app.lists.ListItemKeyReference
import app.ui.settings.PostIdPropertyReference
import app.ui2.PostIdProperty
import kotlin.jvm.internal.Lambda

// One callback body shared by several list and placement lambdas; kind selects the branch.
class IndexedItemLambda(val kind: Int, val items: ArrayList<Any>) : Lambda<Any?>(1), Function1<Any?, Any?> {

   /**
    * The Boolean parameter is ignored; this overload builds the same object as the primary
    * constructor.
    */
   constructor(kind: Int, items: ArrayList<Any>, unused: Boolean) : this(kind, items)

   /**
    * A wrong argument type for the kind throws ClassCastException, and index branches throw
    * IndexOutOfBoundsException for an index outside 0 until items.size.
    */
   override fun invoke(value: Any?): Any? {
      when (this.kind) {
         0 -> return CharacterFollowingIdReference.invoke(this.items.get(value as Int))
         1 -> {
            // Only the bounds check of get has an effect; the fetched element is discarded and the
            // result is null.
            this.items.get(value as Int)
            return null
         }
         2 -> {
            val scope = value as D0.S_2
            // Elements are visited in list order; with an empty list nothing is called and Unit is
            // still returned.
            for (i in 0 until this.items.size) {
               D0.S_2.h(scope, this.items.get(i) as D0.T_2, 0, 0)
            }

            return Unit
         }
         3 -> {
            this.items.get(value as Int)
            return null
         }
         4 -> return PostIdProperty.invoke(this.items.get(value as Int))
         5 -> {
            this.items.get(value as Int)
            return null
         }
         6 -> {
            val scope = value as D0.S_2
            for (i in 0 until this.items.size) {
               D0.S_2.f(scope, this.items.get(i) as D0.T_2, 0, 0)
            }

            return Unit
         }
         7 -> return CommentIdReference.invoke(this.items.get(value as Int))
         8 -> {
            this.items.get(value as Int)
            return null
         }
         9 -> {
            val scope = value as D0.S_2
            for (i in 0 until this.items.size) {
               D0.S_2.d(scope, this.items.get(i) as D0.T_2, 0, 0)
            }

            return Unit
         }
         10 -> {
            // This branch grows the shared list, so later index-based calls on the same items can
            // reach the appended string at the new last index.
            this.items.add(value as String)
            return Unit
         }
         11 -> {
            this.items.get(value as Int)
            return null
         }
         12 -> return EpisodeIdReference.invoke(this.items.get(value as Int))
         13 -> {
            this.items.get(value as Int)
            return null
         }
         14 -> return ListItemKeyReference.invoke(this.items.get(value as Int))
         15 -> {
            this.items.get(value as Int)
            return null
         }
         16 -> return PostIdPropertyReference.invoke(this.items.get(value as Int))
         17 -> {
            this.items.get(value as Int)
            return null
         }
         18 -> return PresetIdAccessor.invoke(this.items.get(value as Int))
         19 -> {
            this.items.get(value as Int)
            return null
         }
         20 -> {
            val scope = value as D0.S_2
            for (i in 0 until this.items.size) {
               D0.S_2.f(scope, this.items.get(i) as D0.T_2, 0, 0)
            }

            return Unit
         }
         21 -> {
            val scope = value as D0.S_2
            // This is the same walk written with lastIndex: an empty list gives -1 and skips the
            // body, and for three items index runs 0, 1, 2 and breaks after 2.
            val lastIndex = this.items.lastIndex
            if (lastIndex >= 0) {
               var index = 0
               while (true) {
                  D0.S_2.f(scope, this.items.get(index) as D0.T_2, 0, 0)
                  if (index == lastIndex) {
                     break
                  }
                  index++
               }
            }

            return Unit
         }
         22 -> return IdProperty.invoke(this.items.get(value as Int))
         23 -> {
            this.items.get(value as Int)
            return null
         }
         24 -> return CharacterIdProperty.invoke(this.items.get(value as Int))
         25 -> {
            this.items.get(value as Int)
            return null
         }
         else -> {
            // Any kind not matched above, negative or above 25, takes this path and calls d on
            // each element.
            val scope = value as D0.S_2
            for (i in 0 until this.items.size) {
               D0.S_2.d(scope, this.items.get(i) as D0.T_2, 0, 0)
            }

            return Unit
         }
      }
   }
}
