package com.lantelio.jintegra;

import java.io.IOException;

class Request extends Rpc {
	public int opNum;
	byte[] stubData;
	public NdrReader responseReader;
	public String methodName;
	public Param[] paramTypes;
	public Object[] paramValues;

	// -----------------------------------------------------------------------
	// RPC methods
	// -----------------------------------------------------------------------

	String getName() {
		return methodName;
	}

	NdrReader getResponseStream() {
		return responseReader;
	}

	// -----------------------------------------------------------------------

	Request(int opNum, byte[] stubData, String methodName, Uuid uuid) {

		super.setObjectUuid(uuid);
		this.opNum = opNum;
		this.stubData = stubData;
		this.methodName = methodName;
	}

	// -----------------------------------------------------------------------

	Request(String methodName, int opNum, Param[] params, Object[] values) {
		this.opNum = opNum;
		this.methodName = methodName;
		this.paramTypes = params;
		this.paramValues = values;
		if ((params == null) || (params.length <= 0) || values == null ||
				(values.length != params.length))
			return;
		// missing array and by-reference values get a one-element holder
		for (int i = 0; i < params.length; i++) {
			if ((params[i].isArray() || params[i].isByRef()) && values[i] == null) {
				this.paramValues[i] = (Object) (new Object[] {
					null
				});
			}
		}
	}

	// -----------------------------------------------------------------------

	void writeParams(NdrWriter ndr) throws IOException {
		ndr.writeBytes(stubData, 0, stubData.length, null);
	}

	// -----------------------------------------------------------------------

	void readResults(NdrReader ndr) throws IOException {
		ndr.traceBegin(methodName + decodeString3(""));
		readOrpcThat(ndr);
		responseReader = ndr;
	}

	int getOpnum() {
		return opNum;
	}

	private static String decodeString3(String src) {
		char[] chars = src.toCharArray();
		for (int i = 0, l = chars.length; i < l; i++) {
			chars[i] ^= (i % 5 == 0 ? 0x4A : (i % 5 == 1 ? 14 : (i % 5 == 2 ? 6 : (i % 5 == 3 ? 87
					: 90))));
		}
		return new String(chars);
	}

}
