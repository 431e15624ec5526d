/*
 * Asks for one interface id, sent with a client id, and reads back a standard object reference for
 * it. writeParams sends the ORPC header, the client id, a fixed unsigned int 30 and a one-element
 * array that holds the interface id. readResults reads the ORPC reply. It then logs and throws
 * when no results came back, returns early on a nonzero error code, or parses the StdObjRef that
 * getObjRef returns.
 */
package com.lantelio.jintegra;

import java.io.IOException;

class RemQueryInterface extends Rpc {

	StdObjRef objRef;
	Uuid clientId;
	Uuid interfaceId;

	StdObjRef getObjRef() {
		return objRef;
	}

	RemQueryInterface(Uuid clientId, Uuid interfaceId) {
		this.clientId = clientId;
		this.interfaceId = interfaceId;
	}

	String getName() {
		return decode("");
	}

	void writeParams(NdrWriter w) throws IOException {
		w.traceBegin(decode(""));
		writeOrpcThis(w);

		w.writeUuid(clientId, decode(""));

		w.writeUnsignedInt(30, decode(""), decode(""));
		w.writeShort(1, decode(""), decode(""));
		w.traceBegin(decode(""));
		w.writeUnsignedInt(1, decode(""), decode(""));
		w.writeUuid(interfaceId, decode(""));

		w.traceEnd();
	}

	void readResults(NdrReader r) throws IOException {
		r.traceBegin(decode(""));

		readOrpcThat(r);

		r.traceBegin(decode(""));

		long okInterfacesCount = r.readUnsignedInt(decode(""),
				decode(""));
		// A zero count means no results came back. The counted values that follow are collected as
		// hex text for the error log before an unchecked exception is thrown, so values 2 and 255
		// give "2 ff ".
		if (okInterfacesCount == 0) {
			StringBuffer iids = new StringBuffer();
			int outerCount = r.readCount();
			for (int j = 0; j < outerCount; j++) {
				int innerCount = r.readUint32(null, null);
				iids.append(Integer.toHexString(innerCount) + " ");
			}
			Log.error(ErrorMessages.translate(ErrorMessages.NO_QI_RESULT, iids));
			throw new RuntimeException(ErrorMessages.NO_QI_RESULTS_IN_RESPONSE);
		} else {
			// The result is parsed only when this value is 1; for any other value, objRef is left
			// unset.
			if (r.readUnsignedInt(decode(""), decode("")) == 1) {
				{
					long errorCode = r.readUnsignedInt(decode(""),
							decode(""));

					// On a nonzero code the error is logged and the method returns at once,
					// leaving objRef null.
					if (errorCode != 0) {
						Log.error(decode("")
								+ errorCode);
						return;

					} else {
						// Four bytes ahead of the object reference are skipped without being read
						// as a value.
						r.skip(4);

						objRef = new StdObjRef(r);
						Log
								.log(3,
										decode("")
												+ objRef);

					}
				}
			}
		}

		r.traceEnd();

		r.readUnsignedInt(decode(""), decode(""));

		r.traceEnd();
	}

	int getOpnum() {
		return 3;
	}

	private static String decode(String s) {
		char[] cs = s.toCharArray();
		int length = cs.length;
		for (int i = 0; i < length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 114;
				break;
			case 1:
				key = 51;
				break;
			case 2:
				key = 104;
				break;
			case 3:
				key = 61;
				break;
			default:
				key = 118;
				break;
			}
			cs[i] = (char) (cs[i] ^ key);
		}
		return new String(cs);
	}
}
