package com.lantelio.jintegra;

import com.lantelio.spi.DES;
import com.lantelio.spi.Manager;

import java.io.ByteArrayInputStream;
import java.io.IOException;

// ------------------------------------------------------ Authentication

public class PureAuth extends AuthContext {

	private boolean unicode;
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
	static final long flagVersion = 0x00001000;
	static final long flagTargetInfo = 0x00002000;
	private static final long flagLocalCall = 0x00004000;
	private static final long flagAlwaysSign = 0x00008000;
	static final long flagTargetTypeDomain = 0x00010000;
	static final long flagExtendedSession = 0x02000000;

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
		ndr.begin(decodeString(""));
		String userName = authInfo.getDomain();
		String domainName = AuthInfo.getHostName();
		ndr.writeAscii("NTLMSSP", decodeString(""));
		ndr.writeByte(0, decodeString(""), decodeString(""));
		ndr.writeUint32(1L, decodeString(""), decodeString(""));
		// negotiate flags
		ndr.writeUint32(45571L, decodeString(""), decodeString(""));
		ndr.writeUint16(userName.length(), decodeString(""), decodeString(""));
		ndr.writeUint16(userName.length(), decodeString(""), decodeString(""));
		// payload starts after the 32-byte fixed part
		ndr.writeUint32((long) (32 + domainName.length()), decodeString(""), decodeString(""));
		ndr.writeUint16(domainName.length(), decodeString(""), decodeString(""));
		ndr.writeUint16(domainName.length(), decodeString(""), decodeString(""));
		ndr.writeUint32(32L, decodeString(""), decodeString(""));
		ndr.writeAscii(domainName, decodeString(""));
		ndr.writeAscii(userName, decodeString(""));
		ndr.end();
	}

	private byte[] computeNtlmResponse(byte[] nonce, byte[] hash) {
		byte[] dst = new byte[21];
		System.arraycopy(hash, 0, dst, 0, hash.length);

		byte[] resp = new byte[24];

		byte[] sbz1 = desEncryptChallenge(nonce, dst, 0);
		byte[] sbz2 = desEncryptChallenge(nonce, dst, 7);
		byte[] sbz3 = desEncryptChallenge(nonce, dst, 14);

		System.arraycopy(sbz1, 0, resp, 0, sbz1.length);
		System.arraycopy(sbz2, 0, resp, 8, sbz1.length);
		System.arraycopy(sbz3, 0, resp, 16, sbz1.length);

		return resp;
	}

	// -----------------------------------------------------------------------

	void readMessage(NdrReader ndr) throws IOException {
		ndr.begin(decodeString(""));
		ndr.readAscii(7, decodeString(""));
		ndr.align(4);
		ndr.readUint32(decodeString(""), decodeString(""));
		int targetNameLength = ndr.readUint16(decodeString(""), decodeString(""));
		ndr.readUint16(decodeString(""), decodeString(""));
		ndr.readUint32(decodeString(""), decodeString(""));
		unicode = (ndr.readUint32(decodeString(""), decodeString("")) & 3L) == 2L; // OEM only when the server did not choose Unicode
		challenge = new byte[8];
		ndr.readBytes(challenge, decodeString(""));
		targetName = ndr.readAscii(targetNameLength, decodeString(""));
		ndr.end();
	}

	// -----------------------------------------------------------------------

	void writeAuthenticate(NdrWriter ndr) throws IOException {
		byte[] out = authInfo.getNtHash();

		byte[] nt = authInfo.getLmHash();

		if (out == null)
			out = new byte[0];
		else
			out = computeNtlmResponse(challenge, out);

		if (nt == null)
			nt = new byte[0];
		else
			nt = computeNtlmResponse(challenge, nt);

		byte[] encntresp = out;
		byte[] encresp = nt;

		String userName = authInfo.getDomain();
		String domainName = authInfo.getUser();
		String workstationName = AuthInfo.getHostName();

		ndr.begin(decodeString(""));
		// payload starts after the 64-byte fixed part
		int p = 64;
		int domainNameOffset = p + userName.length() * 2;
		int hn_len = unicode ? domainName.length(): domainName.length() * 2;
		int workstationNameOffset = domainNameOffset + hn_len;
		int encrespOffset = workstationNameOffset + workstationName.length() * 2;
		int encntrespOffset = encrespOffset + encresp.length;
		int endOffset = encntrespOffset + encntresp.length;

		ndr.writeAscii("NTLMSSP", decodeString(""));
		ndr.writeByte(0, decodeString(""), decodeString(""));
		ndr.writeUint32(3L, decodeString(""), decodeString(""));
		ndr.writeUint16(encresp.length, decodeString(""), decodeString(""));
		ndr.writeUint16(encresp.length, decodeString(""), decodeString(""));
		ndr.writeUint32((long) encrespOffset, decodeString(""), decodeString(""));
		ndr.writeUint16(encntresp.length, decodeString(""), decodeString(""));
		ndr.writeUint16(encntresp.length, decodeString(""), decodeString(""));
		ndr.writeUint32((long) encntrespOffset, decodeString(""), decodeString(""));
		ndr.writeUint16(userName.length() * 2, decodeString(""), decodeString(""));
		ndr.writeUint16(userName.length() * 2, decodeString(""), decodeString(""));
		ndr.writeUint32((long) p, decodeString(""), decodeString(""));
		ndr.writeUint16(hn_len, decodeString(""), decodeString(""));
		ndr.writeUint16(hn_len, decodeString(""), decodeString(""));
		ndr.writeUint32((long) domainNameOffset, decodeString(""), decodeString(""));
		ndr.writeUint16(workstationName.length() * 2, decodeString(""), decodeString(""));
		ndr.writeUint16(workstationName.length() * 2, decodeString(""), decodeString(""));
		ndr.writeUint32((long) workstationNameOffset, decodeString(""), decodeString(""));
		ndr.writeUint16(0, decodeString(""), decodeString(""));
		ndr.writeUint16(0, decodeString(""), decodeString(""));
		ndr.writeUint32((long) endOffset, decodeString(""), decodeString(""));
		ndr.writeUint32(0x8200L | (unicode ? flagOem : flagUnicode), decodeString(""), decodeString(""));
		ndr.writeUnicode(userName, decodeString(""));
		if (unicode) {
			ndr.writeAscii(domainName, decodeString(""));
			if (Dispatch.flowControl != 0) {
				ndr.writeUnicode(domainName, decodeString(""));
			}
		} else {
			ndr.writeUnicode(domainName, decodeString(""));
		}
		ndr.writeUnicode(workstationName, decodeString(""));
		ndr.writeBytes(encresp, 0, encresp.length, decodeString(""));
		ndr.writeBytes(encntresp, 0, encntresp.length, decodeString(""));
		ndr.end();
	}

	static byte[] desEncryptChallenge(byte[] lm_chal, byte[] key, int off) {
		int p = 0;
		int l;

		int k1[] = new int[32];

		byte[] result = new byte[8];
		byte[] k = new byte[8];
		int k2[] = new int[7];
		ByteArrayInputStream bi = new ByteArrayInputStream(key, off, 7);
		for (l = 0; l < 7; l++) {
			k2[l] = bi.read();
		}

		// spread the 56 key bits over eight bytes, leaving the low bit of each free
		k[0] = (byte) (k2[0] >> 1);
		k[1] = (byte) (((k2[0] & 1) << 6) & 0xff | (k2[1] >> 2));
		k[2] = (byte) (((k2[1] & 3) << 5) & 0xff | (k2[2] >> 3));
		k[3] = (byte) (((k2[2] & 7) << 4) & 0xff | (k2[3] >> 4));
		k[4] = (byte) (((k2[3] & 15) << 3) & 0xff | (k2[4] >> 5));
		k[5] = (byte) (((k2[4] & 31) << 2) & 0xff | (k2[5] >> 6));
		k[6] = (byte) (((k2[5] & 63) << 1) & 0xff | (k2[6] >> 7));
		k[7] = (byte) (k2[6] & 127);
		for (l = 0; l < 8; l++)
			k[p++] <<= 1;

		DES des = (DES) Manager.get(desClass == null ?
				(desClass = DES.class): desClass,
				managerClass == null ? (managerClass = DESImpl.class): managerClass);

		if (des == null)
			throw new RuntimeException(ErrorMessages.NO_SPI_DES);

		des.setKey(k, k1);
		des.ecbEncrypt(lm_chal, result, k1);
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
