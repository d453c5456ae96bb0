/*
 * Click handler whose index picks the MenuAction sent to the wrapped SignUpLambda: 0 sends
 * inventory, 1 episode, 2 alarm and any other value chat. Each call returns z_2.a.
 */
package app.alarm.ui2;

import Ee.z_2;

import kotlin.jvm.functions.Function0;

import app.loader.SignUpLambda;

public final class MenuItemClick implements Function0 {

   public final int index;
    public final SignUpLambda onClick;

    public MenuItemClick(SignUpLambda onClick, int index){
       this.index = index;
        this.onClick = onClick;
    }
    @Override
    public final Object invoke() {

        switch (this.index) {
            case 0: {
                this.onClick.invoke(MenuAction.INVENTORY_CLICKED);
                return z_2.a;
            }
            case 1:{
                this.onClick.invoke(MenuAction.EPISODE_CLICKED);
                return z_2.a;
            }
            case 2:{
                this.onClick.invoke(MenuAction.ALARM_CLICKED);
                return z_2.a;
            }
            // Catches every index other than 0, 1 and 2, so an unexpected index still reports
            // CHAT_CLICKED.
            default: {
                this.onClick.invoke(MenuAction.CHAT_CLICKED);
                return z_2.a;
            }

        }

    }
}
