package com.lantelio.jintegra;

import java.io.IOException;
import java.io.PrintStream;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * This class provides the ability to authenticate against a Windows NT Server
 * by talking SMB over the NetBIOS session service port (139).
 */
public class NTLMAuthenticate {
    private Socket socket;
    private short sessionId = 0;
    PrintStream debugStream = null;

    /**
     * Returns the server name reported in the negotiate response, if any.
     * @return the server name, or null if none was reported
     */
    String getServerName() {
        return serverName;
    }
    private String serverName;
    
    /**
     * Used to convert a text string into an encoded value that can be used in a
     * NetBIOS session request.
     * @param string the computer or user name to encode
     * @return the encoded value
     */
    
    private byte[] encodeName(String string) {
        if (string == null || string.length() == 0) throw new RuntimeException(ErrorMessages.translate(ErrorMessages.INVALID_NAME, string));
        if (string.length() > 16) string = string.substring(0, 16);
        string += "                ".substring(0, 16 - string.length());
        int i = 0;
        
        byte[] bytes = new byte[32];
        for (int j = 0; j< string.length(); j++) {
            byte val = (byte) string.charAt(j);
            int n = (val & 0xf0) >> 4 & 0x0f;
            n += 65;
            bytes[i++] = (byte) (n & 0xff);
        
            n = val & 0x0f;
            n += 65;
            bytes[i++] = (byte) (n & 0xff);
        }
        return bytes;
    }
    private static long sequenceCounter = 1;

    /**
     * Write a session request through the NdrWriter
     * @param writer streamwriter to write it to
     * @param messageType message type to write
     * @throws IOException 
     */
    void writeSessionRequest(NdrWriter writer, int messageType) throws IOException {
        writer.setLittleEndian(true);
        writer.traceBegin(decryptString(""));
        writer.writeByte(messageType, decryptString(""), decryptString(""));
        writer.writeByte(0, decryptString(""), decryptString(""));
        writer.writeShort(0, decryptString(""), decryptString(""));
        writer.traceEnd();
    }

    /**
     * Update the NDR header length at offset 2
     * @param bytes array containing the packet to update, will return same array with length set
     */
    void fixPacketLength(byte[] bytes) {
        NdrWriter.putShort(bytes, 2, bytes.length - 4, false);
    }

    /**
     * Write a session setup request through the NdrWriter
     * @param writer streamwriter to write it to
     * @param smbCommand smb command to write
     * @param tid tree id to write
     * @param pid process id to write
     * @param uid user id to write
     * @param mid multi id to write
     * @param flags the flags byte of the SMB header, written after the status field
     * @throws IOException 
     */
    void writeSessionSetup(NdrWriter writer, int smbCommand, int tid, int pid, int uid, int mid, int flags) throws IOException {
    writer.setLittleEndian(true);

    writer.traceBegin(decryptString(""));

    writer.writeByte(255, decryptString(""), decryptString(""));
    writer.writeStringBytes("SMB", decryptString(""));

    writer.writeByte(smbCommand, decryptString(""), decryptString(""));
    writer.writeUnsignedInt(0, decryptString(""), decryptString(""));

    writer.writeByte(flags, decryptString(""), decryptString(""));

    writer.writeShort(0, decryptString(""), decryptString(""));

    writer.writeBytes(new byte[12], 0, 12, decryptString(""));

    writer.writeShort(tid, decryptString(""), decryptString(""));
    writer.writeShort(pid, decryptString(""), decryptString(""));
    writer.writeShort(uid, decryptString(""), decryptString(""));
    writer.writeShort(mid, decryptString(""), decryptString(""));

    writer.traceEnd();
  }

    /**
     * Update the NDR header and session setup header lengths.
     * @param bytes containing the packet
     * @param passwordLen update password length at offset 36
     * @param encryptionKeyLen update encryption key length at offset 37 + passwordLen * 2
     */
    void patchPayload(byte[] bytes, int passwordLen, int encryptionKeyLen) {
        if (passwordLen != 0) bytes[36 + 0] = (byte) (passwordLen & 0xff);
        if (encryptionKeyLen != 0) NdrWriter.putShort(bytes, 36 + 1 + passwordLen * 2, encryptionKeyLen, true);
    }

    /**
     * Open a session with a WindowsNT server's NetBIOS session service
     */
    public NTLMAuthenticate(String serverName) throws UnknownHostException, IOException {
        Log.log(3, decryptString("") + serverName + decryptString(""));

        socket = new Socket(serverName, 139);
        NdrWriter writer = new NdrWriter(false, debugStream);
        writer.traceBegin(decryptString(""));
        writeSessionRequest(writer, 129);

        byte[] dest = encodeName(serverName);
        writer.writeByte(32, decryptString(""), decryptString(""));
        writer.writeBytes(dest, 0, dest.length, decryptString(""));
        writer.writeByte(0, decryptString(""), decryptString(""));

        Log.log(3, decryptString(""));

        String callingName = null;
        
        callingName = AuthInfo.getLocalName();
        
        byte[] source = encodeName(callingName);
        writer.writeByte(32, decryptString(""), decryptString(""));
        writer.writeBytes(source, 0, source.length, decryptString("") + callingName + "");
        writer.writeByte(0, decryptString(""), decryptString(""));
        Log.log(3, decryptString("") + callingName);


        writer.traceEnd();
        byte[] bytes = writer.toBytes();
        fixPacketLength(bytes);

        if (debugStream != null) NDRStream.dump(bytes, bytes.length, debugStream);
        socket.getOutputStream().write(bytes);

        NdrReader reader = new NdrReader(false, socket.getInputStream(), debugStream);
        reader.traceBegin(decryptString(""));
        reader.traceBegin(decryptString(""));
        int messageType = reader.readByte(decryptString(""), decryptString(""));
        reader.readByte(decryptString(""), decryptString(""));
        reader.readShort(decryptString(""), decryptString(""));
        reader.traceEnd();
        reader.traceEnd();
        if ((messageType & 255) != 130) throw new IOException(ErrorMessages.translate(ErrorMessages.NBT_SESSION_REQUEST_FAILED, Integer.toString(messageType)));

        synchronized (lock == null ? (lock = NTLMAuthenticate.class) : lock) {
            sessionId = (short) (sequenceCounter++);
        }
    }
    static Class lock;

    /**
     * Open a session with a WindowsNT server's NetBIOS session service
     */
    public NTLMAuthenticate(String serverName, String callerDomain) throws UnknownHostException, IOException {
        Log.log(3, decryptString("") + serverName + decryptString(""));

        socket = new Socket(serverName, 139);
        NdrWriter writer = new NdrWriter(false, debugStream);
        writer.traceBegin(decryptString(""));
        writeSessionRequest(writer, 129);

        byte[] dest = encodeName(serverName);
        writer.writeByte(32, decryptString(""), decryptString(""));
        writer.writeBytes(dest, 0, dest.length, decryptString(""));
        writer.writeByte(0, decryptString(""), decryptString(""));

        Log.log(3, decryptString(""));

        String callingName = null;
        if (callerDomain != null) {
            callingName = callerDomain;
            if (Dispatch.traceCount != 0) callingName = AuthInfo.getLocalName();
        } else {
            callingName = AuthInfo.getLocalName();
        }
        byte[] source = encodeName(callingName);
        writer.writeByte(32, decryptString(""), decryptString(""));
        writer.writeBytes(source, 0, source.length, decryptString("") + callingName + "");
        writer.writeByte(0, decryptString(""), decryptString(""));
        Log.log(3, decryptString("") + callingName);


        writer.traceEnd();
        byte[] bytes = writer.toBytes();
        fixPacketLength(bytes);

        if (debugStream != null) NDRStream.dump(bytes, bytes.length, debugStream);
        socket.getOutputStream().write(bytes);

        NdrReader reader = new NdrReader(false, socket.getInputStream(), debugStream);
        reader.traceBegin(decryptString(""));
        reader.traceBegin(decryptString(""));
        int messageType = reader.readByte(decryptString(""), decryptString(""));
        reader.readByte(decryptString(""), decryptString(""));
        reader.readShort(decryptString(""), decryptString(""));
        reader.traceEnd();
        reader.traceEnd();
        if ((messageType & 255) != 130) throw new IOException(ErrorMessages.translate(ErrorMessages.NBT_SESSION_REQUEST_FAILED, Integer.toString(messageType)));

        synchronized (lock == null ? (lock = NTLMAuthenticate.class) : lock) {
            sessionId = (short) (sequenceCounter++);
        }
    }

    /**
     * Sends the negotiate request and reads the server challenge from the response.
     * @return the server challenge
     * @throws java.io.IOException
     */
    byte[] negotiate() throws IOException {
        NdrWriter writer = new NdrWriter(false, debugStream);
        writer.traceBegin(decryptString(""));

        writeSessionRequest(writer, 0);
        writeSessionSetup(writer, 114, 0, 0, 0, 1537, 0);
        writer.writeByte(0, decryptString(""), decryptString(""));
        writer.writeShort(12, decryptString(""), decryptString(""));
        writer.writeStringBytes("\u0002NT LM 0.12\u0000", decryptString(""));
        writer.traceEnd();
        byte[] bytes = writer.toBytes();
        fixPacketLength(bytes);
        if (debugStream != null) NDRStream.dump(bytes, bytes.length, debugStream);

        socket.getOutputStream().write(bytes);
        socket.getOutputStream().flush();

        NdrReader reader = new NdrReader(false, socket.getInputStream(), debugStream);
        reader.traceBegin(decryptString(""));

        reader.traceBegin(decryptString(""));
        int messageType = reader.readByte(decryptString(""), decryptString(""));
        reader.readByte(decryptString(""), decryptString(""));
        reader.readShort(decryptString(""), decryptString(""));
        reader.traceEnd();

        if (messageType != 0) throw new IOException(ErrorMessages.translate(ErrorMessages.NEGOTIATE_REQUEST_FAILED, messageType));

        reader.setLittleEndian(true);

        int protocolByte = reader.readByte(decryptString(""), decryptString("")); // must be 0xFF
        String protocolName = reader.readFixedString(3, decryptString("")); // three-character signature
        if (protocolByte != -1 || !protocolName.equals("SMB")) throw new IOException(ErrorMessages.translate(ErrorMessages.INVALID_RESPONSE_TO_NEGOTIATE_REQUEST, Integer.toString(protocolByte), protocolName));

        reader.readByte(decryptString(""), decryptString(""));

        reader.readUnsignedInt(decryptString(""), decryptString(""));
        reader.readByte(decryptString(""), decryptString(""));
        reader.readShort(decryptString(""), decryptString(""));
        reader.readFully(new byte[12], decryptString(""));

        reader.readShort(decryptString(""), decryptString(""));
        reader.readShort(decryptString(""), decryptString(""));
        reader.readShort(decryptString(""), decryptString(""));
        reader.readShort(decryptString(""), decryptString(""));
        reader.readByte(decryptString(""), decryptString(""));
        reader.readShort(decryptString(""), decryptString(""));
        reader.readByte(decryptString(""), decryptString(""));
        reader.readShort(decryptString(""), decryptString(""));
        reader.readShort(decryptString(""), decryptString(""));
        reader.readInt(decryptString(""), decryptString(""));
        reader.readInt(decryptString(""), decryptString(""));
        reader.readInt(decryptString(""), decryptString(""));
        reader.readInt(decryptString(""), decryptString(""));
        reader.readInt(decryptString(""), decryptString(""));
        reader.readInt(decryptString(""), decryptString(""));

        reader.readShort(decryptString(""), decryptString(""));
        reader.readByte(decryptString(""), decryptString(""));
        int byteCount = reader.readShort(decryptString(""), decryptString("")); // ByteCount
        int byteBlockEnd = reader.position() + byteCount;
        byte[] challenge = new byte[8]; // 8 bytes for NTLM
        reader.readFully(challenge, decryptString(""));
        if (byteCount > 8) serverName = reader.readWideZeroTerminatedString(decryptString(""));
        reader.readFully(new byte[byteBlockEnd - reader.position()], decryptString("")); // skip the rest of the byte block
        reader.traceEnd();
        if (Log.tracing) Dispatch.traceCount++;
        return challenge;
    }

    /** 
     * Close communications with the host
     */

    synchronized void close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }

    /**
     * Perform the actual Authentication.  Attempt to authenticate using NTLM 
     * security.
     * @param userName Username to authenticate
     * @param domain Domain to authenticate in
     * @param ntresponse NT Response computed for the challenge returned from negotiate()
     * @param lmresponse LM Response computed for the challenge returned from negotiate()
     * @return true if successful
     * @throws java.io.IOException
     */
    synchronized boolean authenticate(String userName, String domain, byte[] ntresponse, byte[] lmresponse) throws IOException {
        try {
            NdrWriter writer = new NdrWriter(false, debugStream);
            writer.traceBegin(decryptString(""));

            writeSessionRequest(writer, 0);
            writeSessionSetup(writer, 115, 0, 0, 0, 1537, 16);
            writer.writeByte(13, decryptString(""), decryptString(""));
            writer.traceBegin(decryptString(""));
            writer.writeByte(255, decryptString(""), decryptString(""));
            writer.writeByte(0, decryptString(""), decryptString(""));
            writer.writeShort(144, decryptString(""), decryptString(""));
            writer.writeShort(2920, decryptString(""), decryptString(""));
            writer.writeShort(50, decryptString(""), decryptString(""));
            writer.writeShort(1, decryptString(""), decryptString(""));
            writer.writeInt(0, decryptString(""), decryptString(""));
            writer.writeShort(ntresponse.length, decryptString(""), decryptString(""));
            writer.writeShort(lmresponse.length, decryptString(""), decryptString(""));
            writer.writeInt(0, decryptString(""), decryptString(""));
            writer.writeInt(5, decryptString(""), decryptString(""));

            writer.traceEnd();
            writer.writeShort(0, decryptString(""), decryptString(""));
            int pos = writer.position();
            writer.traceBegin(decryptString(""));
            writer.writeBytes(lmresponse, 0, lmresponse.length, decryptString(""));
            writer.writeBytes(ntresponse, 0, ntresponse.length, decryptString(""));
            if (userName == null || userName.length() == 0) userName = "";
            writer.writeStringBytes(userName + "\0", decryptString(""));
            writer.writeStringBytes(domain + "\0", decryptString(""));

            writer.writeStringBytes(decryptString(""), decryptString(""));
            writer.writeStringBytes(decryptString(""), decryptString(""));

            writer.traceEnd();
            writer.traceEnd();
            byte[] bytes = writer.toBytes();
            patchPayload(bytes, 13, bytes.length - pos);
            fixPacketLength(bytes);
            if (debugStream != null) NDRStream.dump(bytes, bytes.length, debugStream);

            socket.getOutputStream().write(bytes);
            socket.getOutputStream().flush();

            NdrReader reader = new NdrReader(false, socket.getInputStream(), debugStream);
            reader.traceBegin(decryptString(""));

            reader.traceBegin(decryptString(""));
            reader.readByte(decryptString(""), decryptString(""));
            reader.readByte(decryptString(""), decryptString(""));
            reader.readShort(decryptString(""), decryptString(""));
            reader.traceEnd();

            int protocolByte = reader.readByte(decryptString(""), decryptString("")); // must be 0xFF
            String protocolName = reader.readFixedString(3, decryptString("")); // three-character signature
            if (protocolByte != -1 || !protocolName.equals("SMB")) throw new IOException(ErrorMessages.translate(ErrorMessages.INVALID_RESPONSE_TO_NEGOTIATE_REQUEST, Integer.toString(protocolByte), protocolName));

            reader.readByte(decryptString(""), decryptString(""));
            return (reader.readUnsignedInt(decryptString(""), decryptString("")) == 0); // status 0 => success

        } finally {
            socket.close();
            socket = null;
        }
    }

    /**
     * This method is meant to be used to validate a set of credentials against an
     * SMB port on the server. The method internally uses the PureAuth
     * implementation to use only the authentication information passed into it.
     * 
     * @param server IP Address or DNS Name of the server to validate the credentials against.
     * @param userName name of the user.
     * @param domain domain resource for the user.
     * @param password password of the user.
     * @throws IOException
     */
    
    public static void validate(String server, String userName, String domain, String password) throws IOException {
        NTLMAuthenticate host = new NTLMAuthenticate(server);
        Log.log(3, decryptString("") + userName);
        Log.log(3, decryptString("") + domain);
        
        byte[] challenge;
        try {
            challenge = host.negotiate();
        } catch (IOException e) {
            host.close();
            throw e;
        }
        
          AuthContext ac = AuthContext.create(new AuthInfo(userName, password, domain));
          if (ac instanceof PureAuth) {
                PureAuth pa = (PureAuth)ac;
                boolean ok = host.authenticate(userName, domain, pa.ntResponseForChallenge(challenge), pa.lmResponseForChallenge(challenge));            
                if (!ok) {
                    Log.log(3, decryptString(""));
                    throw new SecurityException(ErrorMessages.DOMAIN_USER_PASSWORD_INCORRECT);
                }
                Log.log(3, decryptString(""));
            } else {
                Log.log(3, decryptString(""));
                host.close();
                throw new RuntimeException(ErrorMessages.UNABLE_TO_ESTABLISH_PURE_AUTH);
            }
        }
    
    
    public static void validate(String server, String callerDomain, String userName, String domain, String password) throws IOException {
        NTLMAuthenticate host = new NTLMAuthenticate(server, callerDomain);
        Log.log(3, decryptString("") + userName);
        Log.log(3, decryptString("") + domain);
        
        byte[] challenge;
        try {
            challenge = host.negotiate();
        } catch (IOException e) {
            host.close();
            throw e;
        }
        
          AuthContext ac = AuthContext.create(new AuthInfo(userName, password, domain));
          if (ac instanceof PureAuth) {
                PureAuth pa = (PureAuth)ac;
                boolean ok = host.authenticate(userName, domain, pa.ntResponseForChallenge(challenge), pa.lmResponseForChallenge(challenge));            
                if (!ok) {
                    Log.log(3, decryptString(""));
                    throw new SecurityException(ErrorMessages.DOMAIN_USER_PASSWORD_INCORRECT);
                }
                Log.log(3, decryptString(""));
            } else {
                Log.log(3, decryptString(""));
                host.close();
                throw new RuntimeException(ErrorMessages.UNABLE_TO_ESTABLISH_PURE_AUTH);
            }
        }

    /**
     * Loads the named class, reporting a missing class as NoClassDefFoundError.
     * @param s the class name
     * @return the loaded class
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Decodes an embedded string with a repeating five-value XOR key.
     * @param s the encoded string
     * @return the decoded string
     */
    private static String decryptString(String s) {
        char[] chars = s.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 91;
                    break;
                case 1:
                    key = 33;
                    break;
                case 2:
                    key = 40;
                    break;
                case 3:
                    key = 62;
                    break;
                default:
                    key = 104;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }
}
