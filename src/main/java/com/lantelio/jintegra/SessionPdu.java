package com.lantelio.jintegra;

import java.io.IOException;

/**
 * Represents a Session PDU.
 */
final class SessionPdu implements RpcCommonHeaderOwner {
	// encoded length (set during writing)
	int encodedLength;

	// causalityId of operation
	long causalityId;

	String callingSelector;
	String calledSelector;
	String sessionId;

	byte[] authData;

	byte[] userData;

	// payload (writing only)
	AuthContext payload;
	
	int getEncodedLength() {
		return encodedLength;
	}

	/**
	 * Create new Session PDU for writing.
	 */
	SessionPdu(AuthContext payload, long causalityId) {
		this.payload = payload;
		this.causalityId = causalityId;
	}

	/**
	 * Create new packet by reading from input stream.
	 * @param in the stream to read from
	 * @param header the header read from the input
	 */
	SessionPdu(NdrReader in, PduHeader header) throws IOException {
		in.readLabel(decodeString(""));
		in.readFully(new byte[4], decodeString(""));
		in.readLabel(decodeString(""));
		in.readUnsignedByte(decodeString(""), decodeString(""));
		in.readUnsignedByte(decodeString(""), decodeString(""));
		in.readUnsignedByte(decodeString(""), decodeString(""));
		in.readUnsignedByte(decodeString(""), decodeString(""));
		in.readUnsignedInt(decodeString(""), decodeString(""));
		in.readLabel(decodeString(""));
		in.readFully(new byte[8], decodeString(""));
		long messageType = in.readUnsignedInt(decodeString(""), decodeString(""));
		if (messageType != 0x3) {
			Log.logInfo(ErrorMessages.translate(ErrorMessages.UNEXPECTED_MESSAGE_TYPE_IN_SPDU, Long.toString(messageType)));
			return;
		}
		int authDataLength = in.readUnsignedShort(decodeString(""), decodeString(""));
		in.readUnsignedShort(decodeString(""), decodeString(""));
		in.readUnsignedInt(decodeString(""), decodeString(""));
		int userDataLength = in.readUnsignedShort(decodeString(""), decodeString(""));
		in.readUnsignedShort(decodeString(""), decodeString(""));
		in.readUnsignedInt(decodeString(""), decodeString(""));
		int callingSelectorLength = in.readUnsignedShort(decodeString(""), decodeString(""));
		in.readUnsignedShort(decodeString(""), decodeString(""));
		long messageOpcode = in.readUnsignedInt(decodeString(""), decodeString(""));
		int calledSelectorLength = in.readUnsignedShort(decodeString(""), decodeString(""));
		in.readUnsignedShort(decodeString(""), decodeString(""));
		in.readUnsignedInt(decodeString(""), decodeString(""));
		int sessionIdLength = in.readUnsignedShort(decodeString(""), decodeString(""));
		in.readUnsignedShort(decodeString(""), decodeString(""));
		in.readUnsignedInt(decodeString(""), decodeString(""));
		boolean isControlSpdu = (messageOpcode == 0x34);
		if (isControlSpdu) {
			Log.log(3, decodeString(""));
		}
		int padding = 0;
		boolean isUnicode = true;
		long sessionFlags = 0;
		if (!isControlSpdu) {
			padding = in.readUnsignedShort(decodeString(""), decodeString(""));
			in.readUnsignedShort(decodeString(""), decodeString(""));
			in.readUnsignedInt(decodeString(""), decodeString(""));
			sessionFlags = in.readUnsignedInt(decodeString(""), decodeString(""));
			isUnicode = (sessionFlags & 0x00000001) == 0;
		}
		// bytes left after the 64-byte header and the declared sections
		int remaining =
			header.getAuthLength() -
			64 -
			authDataLength -
			userDataLength -
			callingSelectorLength -
			calledSelectorLength -
			sessionIdLength;
		if ((sessionFlags & 0x02000000) != 0) {
			in.readFixedString(8, decodeString(""));
			remaining -= 8;
		}
		if (remaining > 0) {
			in.readFully(new byte[16], decodeString(""));
		}
		callingSelector = isUnicode ?
			(in.readFixedString(callingSelectorLength, decodeString(""))) :
			(in.readWideChars(decodeString(""), callingSelectorLength / 2));
		calledSelector = isUnicode ?
			(in.readFixedString(calledSelectorLength, decodeString(""))) :
			(in.readWideChars(decodeString(""), calledSelectorLength / 2));
		sessionId = isUnicode ?
			(in.readFixedString(sessionIdLength, decodeString(""))) :
			(in.readWideChars(decodeString(""), sessionIdLength / 2));
		authData = new byte[authDataLength];
		in.readFully(authData, decodeString(""));
		userData = new byte[userDataLength];
		in.readFully(userData, decodeString(""));
		if (!isControlSpdu) {
			in.readFully(new byte[padding], decodeString(""));
		}
		in.endStructure();
		in.endStructure();
		in.endStructure();
	}

	/**
	 * Write the packet to the output stream.
	 */
	final void write(NdrWriter out) throws IOException {
		out.writeLabel(decodeString(""));
		IRpcCommonHeader rpc = (IRpcCommonHeader) InternalInstanciator.getObj(this);
		(new PduHeader(rpc.getValue(8), 0, 0)).write(out);
		out.writeBytes(new byte[8], 0, 8, decodeString(""));
		out.writeLabel(decodeString(""));
		out.writeByte2(BindPdu.authTypeNtlm, decodeString(""), decodeString(""));
		out.writeByte2(0x2, decodeString(""), decodeString(""));
		out.writeByte2(0x0, decodeString(""), decodeString(""));
		out.writeByte2(0x0, decodeString(""), decodeString(""));
		out.writeUnsignedInt(causalityId, decodeString(""), decodeString(""));
		int baseIndex = out.position();
		payload.write(out);
		encodedLength = out.position() - baseIndex;
		out.endStructure();
		out.endStructure();
	}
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
