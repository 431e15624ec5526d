/*
 * Carries one authentication PDU in two directions. The reading constructor walks a header
 * extension and then a message made of an 8-byte block, a type, five length/offset records,
 * optional session-key and flags records and an optional 8-byte version. It then reads the domain,
 * user and workstation strings and the two response blobs into fields. The writing constructor
 * plus write emit a PDU header, 8 zero bytes, four single bytes, the context id and the token of
 * the given AuthContext, recording how many bytes the token took.
 */
package com.lantelio.jintegra;

import java.io.IOException;

/**
 * Represents a Session PDU.
 */
final class SessionPdu implements RpcCommonHeaderOwner {
	// encoded length (set during writing)
	int authLength;

	// auth context id of the association
	long authContextId;

	/**
	 * Set only by the reading constructor; these stay null when the message type is not 3.
	 */
	String domain;
	String user;
	String workstation;

	byte[] lmResponse;

	byte[] ntResponse;

	// the authentication whose token is sent (writing only)
	AuthContext auth;
	
	int getAuthLength() {
		return authLength;
	}

	/**
	 * Create new Session PDU for writing.
	 */
	SessionPdu(AuthContext auth, long authContextId) {
		this.auth = auth;
		this.authContextId = authContextId;
	}

	/**
	 * Create new packet by reading from input stream.
	 * @param in the stream to read from
	 * @param header the header read from the input
	 */
	SessionPdu(NdrReader in, PduHeader header) throws IOException {
		in.traceBegin(decodeString(""));
		// Four bytes, then four single bytes and a 32-bit value, are read and discarded.
		in.readFully(new byte[4], decodeString(""));
		in.traceBegin(decodeString(""));
		in.readUnsignedByte(decodeString(""), decodeString(""));
		in.readUnsignedByte(decodeString(""), decodeString(""));
		in.readUnsignedByte(decodeString(""), decodeString(""));
		in.readUnsignedByte(decodeString(""), decodeString(""));
		in.readUnsignedInt(decodeString(""), decodeString(""));
		in.traceBegin(decodeString(""));
		// These 8 bytes plus the 4-byte type and five 8-byte length/offset records end at offset
		// 52 (0x34) of the message.
		in.readFully(new byte[8], decodeString(""));
		long messageType = in.readUnsignedInt(decodeString(""), decodeString(""));
		if (messageType != 0x3) {
			Log.logInfo(ErrorMessages.translate(ErrorMessages.UNEXPECTED_MESSAGE_TYPE_IN_SPDU, Long.toString(messageType)));
			return;
		}
		int lmResponseLength = in.readUnsignedShort(decodeString(""), decodeString(""));
		in.readUnsignedShort(decodeString(""), decodeString(""));
		in.readUnsignedInt(decodeString(""), decodeString(""));
		int ntResponseLength = in.readUnsignedShort(decodeString(""), decodeString(""));
		in.readUnsignedShort(decodeString(""), decodeString(""));
		in.readUnsignedInt(decodeString(""), decodeString(""));
		int domainLength = in.readUnsignedShort(decodeString(""), decodeString(""));
		in.readUnsignedShort(decodeString(""), decodeString(""));
		// Only the domain offset is kept; the other offsets are skipped because the sections are
		// read back to back.
		long domainOffset = in.readUnsignedInt(decodeString(""), decodeString(""));
		int userLength = in.readUnsignedShort(decodeString(""), decodeString(""));
		in.readUnsignedShort(decodeString(""), decodeString(""));
		in.readUnsignedInt(decodeString(""), decodeString(""));
		int workstationLength = in.readUnsignedShort(decodeString(""), decodeString(""));
		in.readUnsignedShort(decodeString(""), decodeString(""));
		in.readUnsignedInt(decodeString(""), decodeString(""));
		// A domain starting at 52 leaves no room for the session-key record and flags, so both are
		// skipped and the strings stay single-byte.
		boolean noFlags = (domainOffset == 0x34);
		if (noFlags) {
			Log.log(3, decodeString(""));
		}
		int sessionKeyLength = 0;
		boolean oem = true;
		long negotiateFlags = 0;
		if (!noFlags) {
			sessionKeyLength = in.readUnsignedShort(decodeString(""), decodeString(""));
			in.readUnsignedShort(decodeString(""), decodeString(""));
			in.readUnsignedInt(decodeString(""), decodeString(""));
			negotiateFlags = in.readUnsignedInt(decodeString(""), decodeString(""));
			// A set bit 0 in the flags selects two-byte characters; a clear bit keeps single-byte
			// strings.
			oem = (negotiateFlags & 0x00000001) == 0;
		}
		// bytes left after the 64-byte header and the declared sections
		int remaining =
			header.getAuthLength() -
			64 -
			lmResponseLength -
			ntResponseLength -
			domainLength -
			userLength -
			workstationLength;
		// The 64 is the 52 bytes above plus the 8-byte session-key record and the 4-byte flags.
		// Example: an auth length of 200 with section lengths 24, 24, 10, 8 and 10 leaves 60; with
		// the version flag, 60 - 8 = 52.
		if ((negotiateFlags & PureAuth.flagVersion) != 0) {
			in.readFixedString(8, decodeString(""));
			remaining -= 8;
		}
		// Any positive remainder, whatever its size, causes exactly 16 bytes to be skipped before
		// the strings.
		if (remaining > 0) {
			in.readFully(new byte[16], decodeString(""));
		}
		// Wide strings hold length/2 characters, so a domain length of 10 gives 5 characters.
		domain = oem ?
			(in.readFixedString(domainLength, decodeString(""))) :
			(in.readWideChars(decodeString(""), domainLength / 2));
		user = oem ?
			(in.readFixedString(userLength, decodeString(""))) :
			(in.readWideChars(decodeString(""), userLength / 2));
		workstation = oem ?
			(in.readFixedString(workstationLength, decodeString(""))) :
			(in.readWideChars(decodeString(""), workstationLength / 2));
		// Sections are read in this fixed order whatever offsets the message gives.
		lmResponse = new byte[lmResponseLength];
		in.readFully(lmResponse, decodeString(""));
		ntResponse = new byte[ntResponseLength];
		in.readFully(ntResponse, decodeString(""));
		if (!noFlags) {
			in.readFully(new byte[sessionKeyLength], decodeString(""));
		}
		in.traceEnd();
		in.traceEnd();
		in.traceEnd();
	}

	/**
	 * Write the packet to the output stream.
	 */
	final void write(NdrWriter out) throws IOException {
		out.traceBegin(decodeString(""));
		// The common-header object comes from InternalInstanciator for this PDU and supplies the
		// header's first argument.
		IRpcCommonHeader rpc = (IRpcCommonHeader) InternalInstanciator.getObj(this);
		(new PduHeader(rpc.getValue(8), 0, 0)).write(out);
		out.writeBytes(new byte[8], 0, 8, decodeString(""));
		out.traceBegin(decodeString(""));
		out.writeByte(BindPdu.authTypeNtlm, decodeString(""), decodeString(""));
		out.writeByte(0x2, decodeString(""), decodeString(""));
		out.writeByte(0x0, decodeString(""), decodeString(""));
		out.writeByte(0x0, decodeString(""), decodeString(""));
		out.writeUnsignedInt(authContextId, decodeString(""), decodeString(""));
		// authLength is the number of bytes auth.write adds, measured from the writer's position;
		// it stays 0 until write runs.
		int baseIndex = out.position();
		auth.write(out);
		authLength = out.position() - baseIndex;
		out.traceEnd();
		out.traceEnd();
	}
	/**
	 * XORs each character with one of five keys cycled by index; a second pass restores the input.
	 */
	private static String decodeString(String s) {
		char[] chars = s.toCharArray();
		int count = chars.length;
		for (int i = 0; i < count; i++) {
			char c = chars[i];
			int key;
			switch (i % 5) {
			case 0:
				key = 0x20;
				break;
			case 1:
				key = 0x40;
				break;
			case 2:
				key = 0x27;
				break;
			case 3:
				key = 0x43;
				break;
			case 4:
			default:
				key = 0x5;
				break;
			}
			chars[i] = (char) (c ^ key);
		}
		return new String(chars);
	}
}
