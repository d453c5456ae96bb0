/*
 * Builds one Play services API descriptor named "SmsRetriever.API" from a static key and builder,
 * and shares it across every instance. Both constructors pass it to the superclass with the same
 * e_2.m8 and j.c arguments. The Activity form passes the activity twice, and the Context form
 * passes null in its place.
 */
package app.sms;

import B5.g_2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.e_2;
import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.j;
import com.google.android.gms.common.api.k;

public abstract class SmsRetrieverClient extends k {

    private static final h_2 clientKey = new h_2();
    private static final a_2 clientBuilder = new g_2(4);

    /**
     * This relies on clientKey and clientBuilder being declared above it, because static fields
     * initialize in textual order.
     */
    private static final i_2 api = new i_2("SmsRetriever.API", SmsRetrieverClient.clientBuilder, SmsRetrieverClient.clientKey);

    public SmsRetrieverClient(Activity activity) {
        super(activity, activity, api, e_2.m8, j.c);
    }
    public SmsRetrieverClient(Context context) {
        super(context, null, api, e_2.m8, j.c);
    }
}
