package com.lantelio.jintegra;

import com.lantelio.spi.DES;
import com.lantelio.spi.Manager;

import java.io.ByteArrayInputStream;
import java.io.IOException;

// ------------------------------------------------------ Authentication

public class PureAuth extends AuthContext {

	private boolean oem;
	private byte[] challenge;
	private String targetName;
	String hostName;

	private AuthInfo authInfo;

	// flags
	private static final long flagUnicode = 0x00000001;
	private static final long flagOem = 0x00000002;
	static final long protocolRevision = 0x3;
	static final long typeOneFlag = 0x00000001;
	static final long typeTwoFlag = 0x00000002;
	static final long flagRequestTarget = 0x00000004;
	private static final long flagSign = 0x00000010;
	private static final long flagSeal = 0x00000020;
	private static final long flagDatagram = 0x00000040;
	private static final long flagLmKey = 0x00000080;
	private static final long flagNetware = 0x00000100;
	private static final long flagNtlm = 0x00000200;
	static final long flagOemDomainSupplied = 0x00001000;
	static final long flagOemWorkstationSupplied = 0x00002000;
	private static final long flagLocalCall = 0x00004000;
	private static final long flagAlwaysSign = 0x00008000;
	static final long flagTargetTypeDomain = 0x00010000;
	static final long flagVersion = 0x02000000;

	static Class desClass;
	static Class managerClass;

	// -----------------------------------------------------------------------

	public int hashCode() {
		return authInfo.hashCode();
	}

	// -----------------------------------------------------------------------
	// Methods for AuthContext
	// -----------------------------------------------------------------------

	void release() {
	}

	// -----------------------------------------------------------------------

	public String toString() {
		return authInfo + "";
	}

	// -----------------------------------------------------------------------

	public boolean equals(Object o) {
		if (!(o instanceof PureAuth))
			return false;

		PureAuth a = (PureAuth) o;
		if (a.authInfo == null && authInfo == null)
			return true;

		return authInfo != null && authInfo.equals(a.authInfo);
	}

	// -----------------------------------------------------------------------

	AuthInfo getAuthInfo() {
		return authInfo;
	}
	// -----------------------------------------------------------------------

	public PureAuth(AuthInfo authInfo) {
		this.authInfo = authInfo;
	}

	/** The NEGOTIATE of the bind, then, once the challenge came, the AUTHENTICATE of auth3. */
	void write(NdrWriter ndr) throws IOException {
		if (challenge == null)
			writeNegotiate(ndr);
		else
			writeAuthenticate(ndr);
	}

	void readAuth(NdrReader ndr) throws IOException {
		readMessage(ndr);
	}

	void writeNegotiate(NdrWriter ndr) throws IOException {
		ndr.traceBegin(decodeString(""));
		String domain = authInfo.getDomain();
		String workstation = AuthInfo.getHostName();
		ndr.writeStringBytes("NTLMSSP", decodeString(""));
		ndr.writeByte(0, decodeString(""), decodeString(""));
		ndr.writeUnsignedInt(1L, decodeString(""), decodeString(""));
		// negotiate flags
		ndr.writeUnsignedInt(45571L, decodeString(""), decodeString(""));
		ndr.writeShort(domain.length(), decodeString(""), decodeString(""));
		ndr.writeShort(domain.length(), decodeString(""), decodeString(""));
		// payload starts after the 32-byte fixed part
		ndr.writeUnsignedInt((long) (32 + workstation.length()), decodeString(""), decodeString(""));
		ndr.writeShort(workstation.length(), decodeString(""), decodeString(""));
		ndr.writeShort(workstation.length(), decodeString(""), decodeString(""));
		ndr.writeUnsignedInt(32L, decodeString(""), decodeString(""));
		ndr.writeStringBytes(workstation, decodeString(""));
		ndr.writeStringBytes(domain, decodeString(""));
		ndr.traceEnd();
	}

	private byte[] computeNtlmResponse(byte[] nonce, byte[] hash) {
		byte[] key = new byte[21];
		System.arraycopy(hash, 0, key, 0, hash.length);

		byte[] resp = new byte[24];

		byte[] first = desEncryptChallenge(nonce, key, 0);
		byte[] second = desEncryptChallenge(nonce, key, 7);
		byte[] third = desEncryptChallenge(nonce, key, 14);

		System.arraycopy(first, 0, resp, 0, first.length);
		System.arraycopy(second, 0, resp, 8, first.length);
		System.arraycopy(third, 0, resp, 16, first.length);

		return resp;
	}

	// -----------------------------------------------------------------------

	void readMessage(NdrReader ndr) throws IOException {
		ndr.traceBegin(decodeString(""));
		ndr.readFixedString(7, decodeString(""));
		ndr.align(4);
		ndr.readUint32(decodeString(""), decodeString(""));
		int targetNameLength = ndr.readUnsignedShort(decodeString(""), decodeString(""));
		ndr.readUnsignedShort(decodeString(""), decodeString(""));
		ndr.readUint32(decodeString(""), decodeString(""));
		oem = (ndr.readUint32(decodeString(""), decodeString("")) & 3L) == 2L; // OEM only when the server did not choose Unicode
		challenge = new byte[8];
		ndr.readFully(challenge, decodeString(""));
		targetName = ndr.readFixedString(targetNameLength, decodeString(""));
		ndr.traceEnd();
	}

	// -----------------------------------------------------------------------

	void writeAuthenticate(NdrWriter ndr) throws IOException {
		byte[] ntResponse = authInfo.getNtHash();

		byte[] lmResponse = authInfo.getLmHash();

		if (ntResponse == null)
			ntResponse = new byte[0];
		else
			ntResponse = computeNtlmResponse(challenge, ntResponse);

		if (lmResponse == null)
			lmResponse = new byte[0];
		else
			lmResponse = computeNtlmResponse(challenge, lmResponse);

		String domain = authInfo.getDomain();
		String user = authInfo.getUser();
		String workstation = AuthInfo.getHostName();

		ndr.traceBegin(decodeString(""));
		// payload starts after the 64-byte fixed part
		int domainOffset = 64;
		int userOffset = domainOffset + domain.length() * 2;
		int userLength = oem ? user.length(): user.length() * 2;
		int workstationOffset = userOffset + userLength;
		int lmResponseOffset = workstationOffset + workstation.length() * 2;
		int ntResponseOffset = lmResponseOffset + lmResponse.length;
		int endOffset = ntResponseOffset + ntResponse.length;

		ndr.writeStringBytes("NTLMSSP", decodeString(""));
		ndr.writeByte(0, decodeString(""), decodeString(""));
		ndr.writeUnsignedInt(3L, decodeString(""), decodeString(""));
		ndr.writeShort(lmResponse.length, decodeString(""), decodeString(""));
		ndr.writeShort(lmResponse.length, decodeString(""), decodeString(""));
		ndr.writeUnsignedInt((long) lmResponseOffset, decodeString(""), decodeString(""));
		ndr.writeShort(ntResponse.length, decodeString(""), decodeString(""));
		ndr.writeShort(ntResponse.length, decodeString(""), decodeString(""));
		ndr.writeUnsignedInt((long) ntResponseOffset, decodeString(""), decodeString(""));
		ndr.writeShort(domain.length() * 2, decodeString(""), decodeString(""));
		ndr.writeShort(domain.length() * 2, decodeString(""), decodeString(""));
		ndr.writeUnsignedInt((long) domainOffset, decodeString(""), decodeString(""));
		ndr.writeShort(userLength, decodeString(""), decodeString(""));
		ndr.writeShort(userLength, decodeString(""), decodeString(""));
		ndr.writeUnsignedInt((long) userOffset, decodeString(""), decodeString(""));
		ndr.writeShort(workstation.length() * 2, decodeString(""), decodeString(""));
		ndr.writeShort(workstation.length() * 2, decodeString(""), decodeString(""));
		ndr.writeUnsignedInt((long) workstationOffset, decodeString(""), decodeString(""));
		ndr.writeShort(0, decodeString(""), decodeString(""));
		ndr.writeShort(0, decodeString(""), decodeString(""));
		ndr.writeUnsignedInt((long) endOffset, decodeString(""), decodeString(""));
		ndr.writeUnsignedInt(0x8200L | (oem ? flagOem : flagUnicode), decodeString(""), decodeString(""));
		ndr.writeUtf16(domain, decodeString(""));
		if (oem) {
			ndr.writeStringBytes(user, decodeString(""));
			if (Dispatch.flowControl != 0) {
				ndr.writeUtf16(user, decodeString(""));
			}
		} else {
			ndr.writeUtf16(user, decodeString(""));
		}
		ndr.writeUtf16(workstation, decodeString(""));
		ndr.writeBytes(lmResponse, 0, lmResponse.length, decodeString(""));
		ndr.writeBytes(ntResponse, 0, ntResponse.length, decodeString(""));
		ndr.traceEnd();
	}

	static byte[] desEncryptChallenge(byte[] challenge, byte[] key, int off) {
		int p = 0;
		int l;

		int schedule[] = new int[32];

		byte[] result = new byte[8];
		byte[] desKey = new byte[8];
		int keyBytes[] = new int[7];
		ByteArrayInputStream bi = new ByteArrayInputStream(key, off, 7);
		for (l = 0; l < 7; l++) {
			keyBytes[l] = bi.read();
		}

		// spread the 56 key bits over eight bytes, leaving the low bit of each free
		desKey[0] = (byte) (keyBytes[0] >> 1);
		desKey[1] = (byte) (((keyBytes[0] & 1) << 6) & 0xff | (keyBytes[1] >> 2));
		desKey[2] = (byte) (((keyBytes[1] & 3) << 5) & 0xff | (keyBytes[2] >> 3));
		desKey[3] = (byte) (((keyBytes[2] & 7) << 4) & 0xff | (keyBytes[3] >> 4));
		desKey[4] = (byte) (((keyBytes[3] & 15) << 3) & 0xff | (keyBytes[4] >> 5));
		desKey[5] = (byte) (((keyBytes[4] & 31) << 2) & 0xff | (keyBytes[5] >> 6));
		desKey[6] = (byte) (((keyBytes[5] & 63) << 1) & 0xff | (keyBytes[6] >> 7));
		desKey[7] = (byte) (keyBytes[6] & 127);
		for (l = 0; l < 8; l++)
			desKey[p++] <<= 1;

		DES des = (DES) Manager.get(desClass == null ?
				(desClass = DES.class): desClass,
				managerClass == null ? (managerClass = DESImpl.class): managerClass);

		if (des == null)
			throw new RuntimeException(ErrorMessages.NO_SPI_DES);

		des.setKey(desKey, schedule);
		des.ecbEncrypt(challenge, result, schedule);
		return result;
	}

	// -----------------------------------------------------------------------

	int getFlags() {
		return authInfo.getFlags();
	}

	// -----------------------------------------------------------------------

	static Class loadClass(String s) {
		try {
			return Class.forName(s);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	public byte[] ntResponseForChallenge(byte[] challenge) {
		byte[] hash = authInfo.getNtHash();

		return hash == null ? new byte[0] : computeNtlmResponse(challenge, hash);
	}

	byte[] lmResponseForChallenge(byte[] challenge) {
		byte[] hash = authInfo.getLmHash();

		return hash == null ? new byte[0] : computeNtlmResponse(challenge, hash);
	}

	private static String decodeString(String src) {
		char[] chars = src.toCharArray();
		for (int i = 0, l = chars.length; i < l; i++) {
			chars[i] ^= (i % 5 == 0 ? 0x7D : (i % 5 == 1 ? 7 : (i % 5 == 2 ? 0x3E : (i % 5 == 3 ? 45 : 31))));
		}
		return new String(chars);
	}
}
