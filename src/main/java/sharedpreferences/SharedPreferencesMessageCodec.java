/*
 * A StandardMessageCodec with nothing added, used through its one shared INSTANCE.
 */
package sharedpreferences;

import messaging.StandardMessageCodec;

public class SharedPreferencesMessageCodec extends StandardMessageCodec {
    public static final SharedPreferencesMessageCodec INSTANCE = new SharedPreferencesMessageCodec();
}
