package com.beltetec.ioliving.catcherComms;

import android.util.Log;

import java.util.ArrayList;

/**
 * Splits a hex command into messages of up to 18 payload bytes, each prefixed with its index and
 * the total message count.
 */
public class CatcherCommandStream {
    public ArrayList mCommandStream = new ArrayList(); //array of byte array, one byte array per message

    /**
     * convert a command line input in plain string to a "catcher ready" command stream.
     * i.e. return a array of byte arrays, with added index and command current index and total
     * command count
     * @param aCommand command in plain text
     */
    public CatcherCommandStream(String aCommand) {
        Log.v("CatcherCommandStream", "CatcherCommandStream()");
        int commandIndex=-1;
        int commandLength = aCommand.length();
        // Each message carries 36 hex characters, which is 18 bytes. For example, an 80-character
        // command gives 3 messages of 36, 36 and 8 characters. An empty command gives no messages.
        int commandCount = commandLength / 36;
        if((commandLength %36)>0){
            commandCount++;
        }
        mCommandStream.clear();
        for (int i = 0; i<commandCount; i ++) {
            commandIndex++;
            // The header is written as two decimal digits each but is later parsed as hex, so
            // index 10 goes out as byte 0x10.
            String indexes = String.format("%02d",commandIndex)+String.format("%02d",commandCount);
            int start = i*36;
            int end = start + 36;
            if (i == commandCount-1){
                end = commandLength;
            }
            mCommandStream.add(hexStringToByteArray(indexes+aCommand.substring(start,end)));
        }
    }

    /**
     * Returns null for any index outside the stream.
     */
    public byte[] getCommandRecord(int aIndex) {
        if((aIndex < mCommandStream.size()) && (aIndex >= 0)){
            return (byte[]) mCommandStream.get(aIndex);
        }
        return null;
    }

    public int size() {
        return mCommandStream.size();
    }

    // convert a hex string into a bytearray
    public static byte[] hexStringToByteArray(String s) {
        Log.v("CatcherCommandStream","hexStringToByteArray in  "+s);
        int len = s.length();
        // Expects an even number of hex digits. With odd-length input, charAt(i + 1) throws.
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4)
                    + Character.digit(s.charAt(i + 1), 16));
        }
        return data;
    }
}
