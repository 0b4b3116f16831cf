/*
 * Static helpers for plugin hosts. The setUp methods create named message channels on a
 * BinaryMessenger and bind each channel to a wrapper built with an index, which picks the API
 * method the channel calls; a null API gives every channel a null handler instead. Several tables
 * map small ordinals to enum names or bit values, and two FromName methods invert a table by
 * scanning it. Other helpers compute protobuf varint sizes, read FIPS state, join strings, and
 * build and throw null-parameter and cast exceptions. sneakyThrow lets checked exceptions escape
 * methods that do not declare them.
 */
package android.support.v4.media;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import java.lang.reflect.Method;

import messaging.BinaryMessenger;
import messaging.StandardMessageCodec;

import channels.PigeonMessageChannel;

import firebasecore.FirebaseAppHostApi;
import firebasecore.FirebaseCoreHostApi;
import firebasecore.FirebaseCoreHostApiWrapper;

import queues.TaskQueue;

import imagepicker.ImagePickerApiWrapper;
import imagepicker.ImagePickerMessageCodec;

import reporting.ExceptionReporter;

public abstract class PluginApiRegistry {
    public static void setUpPathProviderApi(BinaryMessenger binaryMessenger, pathprovider.PathProviderApi pathProviderApi) {
        // The names are declared in the reverse of the order in which channels are bound below.
        String suffix = "";
        String externalStoragePathsName = "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePaths";
        String externalCachePathsName = "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalCachePaths";
        String externalStoragePathName = "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePath";
        String applicationCachePathName = "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationCachePath";
        String applicationDocumentsPathName = "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationDocumentsPath";
        String applicationSupportPathName = "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationSupportPath";
        String temporaryPathName = "dev.flutter.pigeon.path_provider_android.PathProviderApi.getTemporaryPath";

        // Each of the seven channels gets its own queue from makeTaskQueue, unlike the shared
        // preferences setup, so calls on different path channels are not ordered against each
        // other.
        TaskQueue taskQueue = binaryMessenger.makeTaskQueue();
        // Wrapper indices follow binding order: 0 temporary, 1 application support, 2 application
        // documents, 3 application cache, 4 external storage path, 5 external cache paths, 6
        // external storage paths. A handler that dispatches on the index must keep this mapping.
        PigeonMessageChannel channel = new PigeonMessageChannel(binaryMessenger, concatWithSuffix(temporaryPathName, suffix), pathprovider.PathProviderMessageCodec.INSTANCE, taskQueue);
        if (pathProviderApi != null) {
            channel.setMessageHandler(new pathprovider.PathProviderApiWrapper(pathProviderApi, 0));
        } else {
            // Without an API the channel is still created and given a null handler rather than
            // skipped, and the same holds for every channel in these setUp methods.
            channel.setMessageHandler(null);
        }
        TaskQueue taskQueue1 = binaryMessenger.makeTaskQueue();
        PigeonMessageChannel channel1 = new PigeonMessageChannel(binaryMessenger, concatWithSuffix(applicationSupportPathName, suffix), pathprovider.PathProviderMessageCodec.INSTANCE, taskQueue1);
        if (pathProviderApi != null) {
            channel1.setMessageHandler(new pathprovider.PathProviderApiWrapper(pathProviderApi, 1));
        } else {
            channel1.setMessageHandler(null);
        }
        TaskQueue taskQueue2 = binaryMessenger.makeTaskQueue();
        PigeonMessageChannel channel2 = new PigeonMessageChannel(binaryMessenger, concatWithSuffix(applicationDocumentsPathName, suffix), pathprovider.PathProviderMessageCodec.INSTANCE, taskQueue2);
        if (pathProviderApi != null) {
            channel2.setMessageHandler(new pathprovider.PathProviderApiWrapper(pathProviderApi, 2));
        } else {
            channel2.setMessageHandler(null);
        }
        TaskQueue taskQueue3 = binaryMessenger.makeTaskQueue();
        PigeonMessageChannel channel3 = new PigeonMessageChannel(binaryMessenger, concatWithSuffix(applicationCachePathName, suffix), pathprovider.PathProviderMessageCodec.INSTANCE, taskQueue3);
        if (pathProviderApi != null) {
            channel3.setMessageHandler(new pathprovider.PathProviderApiWrapper(pathProviderApi, 3));
        } else {
            channel3.setMessageHandler(null);
        }
        TaskQueue taskQueue4 = binaryMessenger.makeTaskQueue();
        PigeonMessageChannel channel4 = new PigeonMessageChannel(binaryMessenger, concatWithSuffix(externalStoragePathName, suffix), pathprovider.PathProviderMessageCodec.INSTANCE, taskQueue4);
        if (pathProviderApi != null) {
            channel4.setMessageHandler(new pathprovider.PathProviderApiWrapper(pathProviderApi, 4));
        } else {
            channel4.setMessageHandler(null);
        }
        TaskQueue taskQueue5 = binaryMessenger.makeTaskQueue();
        PigeonMessageChannel channel5 = new PigeonMessageChannel(binaryMessenger, concatWithSuffix(externalCachePathsName, suffix), pathprovider.PathProviderMessageCodec.INSTANCE, taskQueue5);
        if (pathProviderApi != null) {
            channel5.setMessageHandler(new pathprovider.PathProviderApiWrapper(pathProviderApi, 5));
        } else {
            channel5.setMessageHandler(null);
        }
        TaskQueue taskQueue6 = binaryMessenger.makeTaskQueue();
        PigeonMessageChannel channel6 = new PigeonMessageChannel(binaryMessenger, concatWithSuffix(externalStoragePathsName, suffix), pathprovider.PathProviderMessageCodec.INSTANCE, taskQueue6);
        if (pathProviderApi != null) {
            channel6.setMessageHandler(new pathprovider.PathProviderApiWrapper(pathProviderApi, 6));
        } else {
            channel6.setMessageHandler(null);
        }
    }
    /**
     * Same pattern as the path provider setup, except that every channel shares one queue, so that
     * calls run in the order they were sent. Indices 0 to 8 map in order to remove, setBool,
     * setString, setInt, setDouble, setEncodedStringList, setDeprecatedStringList, clear and
     * getAll.
     */
    public static void setUpSharedPreferencesApi(BinaryMessenger binaryMessenger, sharedpreferences.SharedPreferencesApi sharedPreferencesApi) {
        String suffix = "";
        String getAllName = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.getAll";
        String clearName = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.clear";
        String setDeprecatedStringListName = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDeprecatedStringList";
        String setEncodedStringListName = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setEncodedStringList";
        String setDoubleName = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDouble";
        String setIntName = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setInt";
        String setStringName = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setString";
        String setBoolName = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setBool";
        String removeName = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.remove";

        // This single queue is passed to all nine channels below; no further makeTaskQueue call is
        // made in this method.
        TaskQueue taskQueue = binaryMessenger.makeTaskQueue();
        PigeonMessageChannel channel = new PigeonMessageChannel(binaryMessenger, concatWithSuffix(removeName, suffix), sharedpreferences.SharedPreferencesMessageCodec.INSTANCE, taskQueue);
        if (sharedPreferencesApi != null) {
            channel.setMessageHandler(new sharedpreferences.SharedPreferencesApiWrapper(sharedPreferencesApi, 0));
        } else {
            channel.setMessageHandler(null);
        }
        PigeonMessageChannel channel1 = new PigeonMessageChannel(binaryMessenger, concatWithSuffix(setBoolName, suffix), sharedpreferences.SharedPreferencesMessageCodec.INSTANCE, taskQueue);
        if (sharedPreferencesApi != null) {
            channel1.setMessageHandler(new sharedpreferences.SharedPreferencesApiWrapper(sharedPreferencesApi, 1));
        } else {
            channel1.setMessageHandler(null);
        }
        PigeonMessageChannel channel2 = new PigeonMessageChannel(binaryMessenger, concatWithSuffix(setStringName, suffix), sharedpreferences.SharedPreferencesMessageCodec.INSTANCE, taskQueue);
        if (sharedPreferencesApi != null) {
            channel2.setMessageHandler(new sharedpreferences.SharedPreferencesApiWrapper(sharedPreferencesApi, 2));
        } else {
            channel2.setMessageHandler(null);
        }
        PigeonMessageChannel channel3 = new PigeonMessageChannel(binaryMessenger, concatWithSuffix(setIntName, suffix), sharedpreferences.SharedPreferencesMessageCodec.INSTANCE, taskQueue);
        if (sharedPreferencesApi != null) {
            channel3.setMessageHandler(new sharedpreferences.SharedPreferencesApiWrapper(sharedPreferencesApi, 3));
        } else {
            channel3.setMessageHandler(null);
        }
        PigeonMessageChannel channel4 = new PigeonMessageChannel(binaryMessenger, concatWithSuffix(setDoubleName, suffix), sharedpreferences.SharedPreferencesMessageCodec.INSTANCE, taskQueue);
        if (sharedPreferencesApi != null) {
            channel4.setMessageHandler(new sharedpreferences.SharedPreferencesApiWrapper(sharedPreferencesApi, 4));
        } else {
            channel4.setMessageHandler(null);
        }
        PigeonMessageChannel channel5 = new PigeonMessageChannel(binaryMessenger, concatWithSuffix(setEncodedStringListName, suffix), sharedpreferences.SharedPreferencesMessageCodec.INSTANCE, taskQueue);
        if (sharedPreferencesApi != null) {
            channel5.setMessageHandler(new sharedpreferences.SharedPreferencesApiWrapper(sharedPreferencesApi, 5));
        } else {
            channel5.setMessageHandler(null);
        }
        PigeonMessageChannel channel6 = new PigeonMessageChannel(binaryMessenger, concatWithSuffix(setDeprecatedStringListName, suffix), sharedpreferences.SharedPreferencesMessageCodec.INSTANCE, taskQueue);
        if (sharedPreferencesApi != null) {
            channel6.setMessageHandler(new sharedpreferences.SharedPreferencesApiWrapper(sharedPreferencesApi, 6));
        } else {
            channel6.setMessageHandler(null);
        }
        PigeonMessageChannel channel7 = new PigeonMessageChannel(binaryMessenger, concatWithSuffix(clearName, suffix), sharedpreferences.SharedPreferencesMessageCodec.INSTANCE, taskQueue);
        if (sharedPreferencesApi != null) {
            channel7.setMessageHandler(new sharedpreferences.SharedPreferencesApiWrapper(sharedPreferencesApi, 7));
        } else {
            channel7.setMessageHandler(null);
        }
        // getAll is bound last with index 8, matching the end of the list in the method comment.
        PigeonMessageChannel channel8 = new PigeonMessageChannel(binaryMessenger, concatWithSuffix(getAllName, suffix), sharedpreferences.SharedPreferencesMessageCodec.INSTANCE, taskQueue);
        if (sharedPreferencesApi != null) {
            channel8.setMessageHandler(new sharedpreferences.SharedPreferencesApiWrapper(sharedPreferencesApi, 8));
        } else {
            channel8.setMessageHandler(null);
        }
    }
    /**
     * Unlike the plugin setups above, the names are used without a suffix, no task queue is given
     * (null), and each channel gets its own new StandardMessageCodec. Indices map 0 to
     * setAutomaticDataCollectionEnabled, 1 to setAutomaticResourceManagementEnabled and 2 to
     * delete.
     */
    public static void setUpFirebaseAppHostApi(BinaryMessenger binaryMessenger, FirebaseAppHostApi firebaseAppHostApi) {
        String dataCollectionName = "dev.flutter.pigeon.FirebaseAppHostApi.setAutomaticDataCollectionEnabled";
        String deleteName = "dev.flutter.pigeon.FirebaseAppHostApi.delete";
        String resourceManagementName = "dev.flutter.pigeon.FirebaseAppHostApi.setAutomaticResourceManagementEnabled";
        PigeonMessageChannel channel = new PigeonMessageChannel(binaryMessenger, dataCollectionName, new StandardMessageCodec(), null);
        if (firebaseAppHostApi != null) {
            channel.setMessageHandler(new firebasecore.FirebaseAppHostApiWrapper(firebaseAppHostApi, 0));
        } else {
            channel.setMessageHandler(null);
        }
        PigeonMessageChannel channel1 = new PigeonMessageChannel(binaryMessenger, resourceManagementName, new StandardMessageCodec(), null);
        if (firebaseAppHostApi != null) {
            channel1.setMessageHandler(new firebasecore.FirebaseAppHostApiWrapper(firebaseAppHostApi, 1));
        } else {
            channel1.setMessageHandler(null);
        }
        PigeonMessageChannel channel2 = new PigeonMessageChannel(binaryMessenger, deleteName, new StandardMessageCodec(), null);
        if (firebaseAppHostApi != null) {
            channel2.setMessageHandler(new firebasecore.FirebaseAppHostApiWrapper(firebaseAppHostApi, 2));
        } else {
            channel2.setMessageHandler(null);
        }
    }
    /**
     * Same shape as the app setup but with the shared FirebaseCoreMessageCodec instance. Indices
     * map 0 to initializeApp, 1 to initializeCore and 2 to optionsFromResource, which is not the
     * order in which the names are declared.
     */
    public static void setUpFirebaseCoreHostApi(BinaryMessenger binaryMessenger, FirebaseCoreHostApi firebaseCoreHostApi) {
        String initializeAppName = "dev.flutter.pigeon.FirebaseCoreHostApi.initializeApp";
        String optionsFromResourceName = "dev.flutter.pigeon.FirebaseCoreHostApi.optionsFromResource";
        String initializeCoreName = "dev.flutter.pigeon.FirebaseCoreHostApi.initializeCore";
        PigeonMessageChannel channel = new PigeonMessageChannel(binaryMessenger, initializeAppName, firebasecore.FirebaseCoreMessageCodec.INSTANCE, null);
        if (firebaseCoreHostApi != null) {
            channel.setMessageHandler(new FirebaseCoreHostApiWrapper(firebaseCoreHostApi, 0));
        } else {
            channel.setMessageHandler(null);
        }
        PigeonMessageChannel channel1 = new PigeonMessageChannel(binaryMessenger, initializeCoreName, firebasecore.FirebaseCoreMessageCodec.INSTANCE, null);
        if (firebaseCoreHostApi != null) {
            channel1.setMessageHandler(new FirebaseCoreHostApiWrapper(firebaseCoreHostApi, 1));
        } else {
            channel1.setMessageHandler(null);
        }
        PigeonMessageChannel channel2 = new PigeonMessageChannel(binaryMessenger, optionsFromResourceName, firebasecore.FirebaseCoreMessageCodec.INSTANCE, null);
        if (firebaseCoreHostApi != null) {
            channel2.setMessageHandler(new FirebaseCoreHostApiWrapper(firebaseCoreHostApi, 2));
        } else {
            channel2.setMessageHandler(null);
        }
    }
    /**
     * Scans the ordinals from EnumValues.values(5) and returns the first whose name equals str. A
     * null str matches the ordinal whose name is null, which is 1 in hapticFeedbackTypeName;
     * "HapticFeedbackType.mediumImpact" gives 3.
     */
    public static int hapticFeedbackTypeFromName(String str) {
        try {
            for (int type : enums.EnumValues.values(5)) {
                String name = hapticFeedbackTypeName(type);
                if (name == null && str == null || name != null && name.equals(str)) {
                    return type;
                }
            }

            // No match ends in a NoSuchFieldException whose message is the prefix joined with str.
            // That exception, and the NullPointerException that hapticFeedbackTypeName throws for
            // an ordinal outside 1 to 5, both leave the method unchecked through sneakyThrow.
            throw new NoSuchFieldException(concatWithSuffix("No such HapticFeedbackType: ", str));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Calls equals on each name, so a null str never matches and reaches the NoSuchFieldException.
     * There is no null branch here because systemSoundTypeName returns no null name: it returns a
     * name for 1 and 2 and throws for any other ordinal. "SystemSoundType.alert" gives 2.
     */
    public static int soundTypeFromName(String str) {
        try {
            for (int type : enums.EnumValues.values(2)) {
                if (systemSoundTypeName(type).equals(str)) {
                    return type;
                }
            }

            throw new NoSuchFieldException(concatWithSuffix("No such SoundType: ", str));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * The argument is ignored; the result is the negation of the shared fipsOnly flag.
     */
    public static final boolean isFipsDisabled(int i) {
        return !fips.ConscryptFipsState.fipsOnly.get();
    }
    /**
     * The argument is ignored. With fipsOnly off this returns true without touching Conscrypt;
     * with it on, the answer comes from Conscrypt's static isBoringSslFIPSBuild, called by
     * reflection with a null receiver.
     */
    public static final boolean isConscryptFipsBuild(int i) {
        Boolean boolObj;
        if(fips.ConscryptFipsState.fipsOnly.get()) {
           try{
              Class<?> cls = Class.forName("org.conscrypt.Conscrypt");
              Method method = cls.getMethod("isBoringSslFIPSBuild");
              boolObj = (Boolean)method.invoke(null);
           } catch (Exception e) {
              // Any Exception from loading the class, finding the method or invoking it is logged
              // and counts as false, so a missing Conscrypt reads as not a FIPS build.
              fips.ConscryptFipsState.logger.info("Conscrypt is not available or does not support checking for FIPS build.");
              boolObj = Boolean.FALSE;
           }
           return boolObj;
        }
        return true;
    }
    /**
     * An argument of 1 selects isFipsDisabled; every other value selects isConscryptFipsBuild.
     */
    public static boolean checkFipsMode(int i) {
        return i != 1 ? isConscryptFipsBuild(i) : isFipsDisabled(i);
    }
    /**
     * Adds the varint size of i to three sizes the caller has already computed. Varints carry 7
     * bits per byte, so i = 300 takes 2 bytes, and (300, 4, 5, 6) gives 17.
     */
    public static int sumSerializedSizes(int i, int i1, int i2, int i3) {
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i1 + i2 + i3;
    }
    /**
     * Same sum using the CodedOutputStream inside Tink's shaded protobuf, for messages built on
     * that copy of the library.
     */
    public static int sumProtobufSizes(int i, int i1, int i2, int i3) {
        return com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeUInt32SizeNoTag(i) + i1 + i2 + i3;
    }

    /**
     * Always throws a ClassCastException, whatever arg is, including null.
     */
    public static void throwMethodParameterNotNull(Object arg) {
        throw new ClassCastException();
    }
    /**
     * These three guards throw ClassCastException only when the value is non-null; a null value
     * returns normally.
     */
    public static void throwCastIfShimPresent(shims.ShimType value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
    public static void throwCastIfPresent(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
    public static void throwCastIfStubPresent(stubs.StubType value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }

    /**
     * concatWithInt("id", 7) gives "id7"; concatWithIntAndString("w=", 3, ",h=", 4) gives
     * "w=3,h=4".
     */
    public static String concatWithInt(String str, int value) {
        return new StringBuilder(str).append(value).toString();
    }

    public static String concatWithIntAndString(String str, int value, String str2, int value2) {
        return new StringBuilder(str).append(value).append(str2).append(value2).toString();
    }

    /**
     * Returns the builder rather than a String so the caller can append more before converting.
     */
    public static StringBuilder buildStringWithIntAndString(String str, int value, String str2) {
        return new StringBuilder(str).append(value).append(str2);
    }

    /**
     * concatStrings follows Java string concatenation, so a null argument appears as the text
     * "null".
     */
    public static String concatStrings(String a, String b) {
        return a + b;
    }

    /**
     * Ordinals 1 to 6 map to type names; any other ordinal returns the four-letter string "null",
     * not a null reference, so this table never throws.
     */
    public static String sharedPreferencesTypeName(int i) {
        switch (i) {
            case 1:
                return "STRING";
            case 2:
                return "STRING_SET";
            case 3:
                return "INT";
            case 4:
                return "LONG";
            case 5:
                return "FLOAT";
            case 6:
                return "BOOLEAN";
            default:
                return "null";
        }
    }

    public static String systemUiModeName(int i) {
        switch (i) {
            case 1:
                return "SystemUiMode.leanBack";
            case 2:
                return "SystemUiMode.immersive";
            case 3:
                return "SystemUiMode.immersiveSticky";
            case 4:
                return "SystemUiMode.edgeToEdge";
            default:
                // This and the name tables below use throw null, which throws a
                // NullPointerException for any ordinal outside the listed cases, so a caller
                // passing 0 or an out-of-range value gets an exception instead of a fallback name.
                throw null;
        }
    }
    public static String textCapitalizationName(int i) {
        switch (i) {
            case 1:
                return "TextCapitalization.characters";
            case 2:
                return "TextCapitalization.words";
            case 3:
                return "TextCapitalization.sentences";
            case 4:
                return "TextCapitalization.none";
            default:
                throw null;
        }
    }
    public static String textInputTypeName(int i) {
        switch (i) {
            case 1:
                return "TextInputType.text";
            case 2:
                return "TextInputType.datetime";
            case 3:
                return "TextInputType.name";
            case 4:
                return "TextInputType.address";
            case 5:
                return "TextInputType.number";
            case 6:
                return "TextInputType.phone";
            case 7:
                return "TextInputType.multiline";
            case 8:
                return "TextInputType.emailAddress";
            case 9:
                return "TextInputType.url";
            case 10:
                return "TextInputType.visiblePassword";
            case 11:
                return "TextInputType.none";
            default:
                throw null;
        }
    }
    /**
     * Ordinal 1 returns a null reference rather than a string; hapticFeedbackTypeFromName relies
     * on this to map a null input to 1.
     */
    public static String hapticFeedbackTypeName(int i) {
        switch (i) {
            case 1:
                // the first type has no encoded name
                return null;
            case 2:
                return "HapticFeedbackType.lightImpact";
            case 3:
                return "HapticFeedbackType.mediumImpact";
            case 4:
                return "HapticFeedbackType.heavyImpact";
            case 5:
                return "HapticFeedbackType.selectionClick";
            default:
                throw null;
        }
    }
    public static String brightnessName(int i) {
        switch (i) {
            case 1:
                return "light";
            case 2:
                return "dark";
            default:
                throw null;
        }
    }
    public static String systemSoundTypeName(int i) {
        switch (i) {
            case 1:
                return "SystemSoundType.click";
            case 2:
                return "SystemSoundType.alert";
            default:
                throw null;
        }
    }
    
    /**
     * Ordinal n maps to 2 to the power n minus 1, for n from 1 to 28: 1 gives 1, 5 gives 16, 28
     * gives 134217728. Results occupy distinct bits, so several can be combined with bitwise OR
     * into one mask. Anything outside 1 to 28 throws a NullPointerException.
     */
    public static int toBitmask(int i) {
        switch (i) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 4;
            case 4:
                return 8;
            case 5:
                return 16;
            case 6:
                return 32;
            case 7:
                return 64;
            case 8:
                return 128;
            case 9:
                return 256;
            case 10:
                return 512;
            case 11:
                return 1024;
            case 12:
                return 2048;
            case 13:
                return 4096;
            case 14:
                return 8192;
            case 15:
                return 16384;
            case 16:
                return 32768;
            case 17:
                return 65536;
            case 18:
                return 131072;
            case 19:
                return 262144;
            case 20:
                return 524288;
            case 21:
                return 1048576;
            case 22:
                return 2097152;
            case 23:
                return 4194304;
            case 24:
                return 8388608;
            case 25:
                return 16777216;
            case 26:
                return 33554432;
            case 27:
                return 67108864;
            case 28:
                return 134217728;
            default:
                throw null;
        }
    }   

    public static String deviceOrientationName(int orientation) {
        switch (orientation) {
            case 1:
                return "DeviceOrientation.portraitUp";
            case 2:
                return "DeviceOrientation.portraitDown";
            case 3:
                return "DeviceOrientation.landscapeLeft";
            case 4:
                return "DeviceOrientation.landscapeRight";
            default:
                throw null;
        }
    }    
    /**
     * Throws only when ordinal is 0; any other value returns without effect.
     */
    public static void throwParameterNotNull(int ordinal, String name) {
        if (ordinal == 0) {
            throwParameterNotNullExceptionGuts(name);
        }
    }

    /**
     * The exception is built first so its message names the caller. Its stack trace is then passed
     * to sanitizeStackTrace with this class's name, so that it starts at the caller, before it is
     * thrown.
     */
    private static void throwParameterNotNullExceptionGuts(String paramName) {
        NullPointerException exception = newParameterNullPointerException(paramName);
        ExceptionReporter.sanitizeStackTrace(PluginApiRegistry.class.getName(), exception);
        throw exception;
    }

    /**
     * The caller is the first frame after this class's own frames on the current thread's stack.
     * The message looks like "Parameter specified as non-null is null: method a.B.c, parameter x".
     */
    private static NullPointerException newParameterNullPointerException(String paramName) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        // Skip frames until we reach this class.
        final String registryClassName = PluginApiRegistry.class.getName();
        int i = 0;
        // Frames at the top of the array belong to the stack walk itself, so this scan moves past
        // them until it meets the first frame of this class.
        while (!stackTrace[i].getClassName().equals(registryClassName)) {
            i++;
        }

        // Skip the frames of this class itself.
        while (stackTrace[i].getClassName().equals(registryClassName)) {
            // Passing over every consecutive frame of this class, which include
            // throwParameterNotNull and the two private helpers, leaves i on the first frame
            // outside it, the code that called into this class.
            i++;
        }

        // Get the calling frame.
        StackTraceElement element = stackTrace[i];

        // The message names that calling frame's class and method, so it points at the code that
        // received the null, not at this helper.
        return new NullPointerException(
                "Parameter specified as non-null is null: method " +
                element.getClassName() + "." + element.getMethodName() +
                ", parameter " + paramName
        );
    }

    /**
     * Every channel name and every NoSuchFieldException message in this class is built through
     * this join.
     */
    public static String concatWithSuffix(String str, String suffix) {
        return new StringBuilder(str).append(suffix).toString();
    }

    /**
     * Index 0 binds pickImages, 1 pickVideos, 2 pickMedia and 3 retrieveLostResults. pickImages,
     * pickVideos and retrieveLostResults each get their own queue, while pickMedia is given no
     * task queue (null).
     */
    public static void setUpImagePickerApi(BinaryMessenger binaryMessenger, imagepicker.ImagePickerApi imagePickerApi) {
      String suffix = "";
      TaskQueue taskQueue = binaryMessenger.makeTaskQueue();
      PigeonMessageChannel pigeonMessageChannel = new PigeonMessageChannel(binaryMessenger, concatWithSuffix("dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickImages", suffix), ImagePickerMessageCodec.INSTANCE, taskQueue);
      if (imagePickerApi != null) {
        pigeonMessageChannel.setMessageHandler(new ImagePickerApiWrapper(imagePickerApi, 0));
      } else {
        pigeonMessageChannel.setMessageHandler(null);
      }
      TaskQueue taskQueue2 = binaryMessenger.makeTaskQueue();
      PigeonMessageChannel pigeonMessageChannel2 = new PigeonMessageChannel(binaryMessenger, concatWithSuffix("dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickVideos", suffix), ImagePickerMessageCodec.INSTANCE, taskQueue2);
      if (imagePickerApi != null) {
        pigeonMessageChannel2.setMessageHandler(new ImagePickerApiWrapper(imagePickerApi, 1));
      } else {
        pigeonMessageChannel2.setMessageHandler(null);
      }
      PigeonMessageChannel pigeonMessageChannel3 = new PigeonMessageChannel(binaryMessenger, concatWithSuffix("dev.flutter.pigeon.image_picker_android.ImagePickerApi.pickMedia", suffix), ImagePickerMessageCodec.INSTANCE, null);
      if (imagePickerApi != null) {
        pigeonMessageChannel3.setMessageHandler(new ImagePickerApiWrapper(imagePickerApi, 2));
      } else {
        pigeonMessageChannel3.setMessageHandler(null);
      }
      TaskQueue taskQueue3 = binaryMessenger.makeTaskQueue();
      PigeonMessageChannel pigeonMessageChannel4 = new PigeonMessageChannel(binaryMessenger, concatWithSuffix("dev.flutter.pigeon.image_picker_android.ImagePickerApi.retrieveLostResults", suffix), ImagePickerMessageCodec.INSTANCE, taskQueue3);
      if (imagePickerApi != null) {
        pigeonMessageChannel4.setMessageHandler(new ImagePickerApiWrapper(imagePickerApi, 3));
      } else {
        pigeonMessageChannel4.setMessageHandler(null);
      }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the throw statement lets a checked
        // exception pass without a throws clause. The method never returns normally; its
        // RuntimeException return type lets callers write "throw sneakyThrow(t)" so the compiler
        // treats that line as ending the method.
        throw (T) thrown;
    }

}
