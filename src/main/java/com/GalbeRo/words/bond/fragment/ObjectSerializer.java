package com.GalbeRo.words.bond.fragment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

class ObjectSerializer {

    public static String serialize(Serializable obj) throws IOException
    { // Serialize : convert an object to a string that can be easily saved as a preference

        // A null object becomes "", and deserialize turns "" back into null.
        if (obj == null) return ""; // returning an empty string if there is nothing to store in pref
        ByteArrayOutputStream serialObj = new ByteArrayOutputStream();
        ObjectOutputStream objStream = new ObjectOutputStream(serialObj);
        objStream.writeObject(obj);
        objStream.close();
        return encodeBytes(serialObj.toByteArray()); // using this encodeBytes command to convert complex object to string.
    }

    public static Object deserialize(String str) throws IOException, ClassNotFoundException
    { // Deserialize : convert string that is received from pref to our complex object
        if (str == null || str.length() == 0) return null; //returning null if there is not obj stored in pref
        ByteArrayInputStream serialObj = new ByteArrayInputStream(decodeBytes(str));
        ObjectInputStream objStream = new ObjectInputStream(serialObj);
        return objStream.readObject();
    }

    // each byte becomes two letters 'a'..'p', one per nibble
    public static String encodeBytes(byte[] bytes) {
        // Output is twice the input length; byte 0x3C gives "dm" (3 + 'a', 12 + 'a').
        StringBuffer strBuf = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xF drops the sign-extended bits, so byte -1 becomes "pp".
            strBuf.append((char) (((bytes[i] >> 4) & 0xF) + ('a')));
            strBuf.append((char) (((bytes[i]) & 0xF) + ('a')));
        }
        return strBuf.toString();
    }

    public static byte[] decodeBytes(String str) {
        // Input must have even length; for an odd length the last charAt(i+1) throws.
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i+=2) {
            char c = str.charAt(i);
            bytes[i/2] = (byte) ((c - 'a') << 4);
            c = str.charAt(i+1);
            // For "pp": 15 << 4 = 240, cast to byte is -16, plus 15 gives -1.
            bytes[i/2] += (c - 'a');
        }
        return bytes;
    }



}
