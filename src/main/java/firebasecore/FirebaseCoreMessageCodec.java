/*
 * Adds nothing to the standard codec; INSTANCE is one shared instance.
 */
package firebasecore;

import messaging.StandardMessageCodec;

public class FirebaseCoreMessageCodec extends StandardMessageCodec {
    public static final FirebaseCoreMessageCodec INSTANCE = new FirebaseCoreMessageCodec();
}
