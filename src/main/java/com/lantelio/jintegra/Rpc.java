/*
 * Sends one remote call and reads its reply. Parameters from the subclass's writeParams are
 * marshaled into one array, split into fragments that fit the connection's maximum fragment size,
 * and each fragment is sent with a request header and, unless the authenticator is NullAuth, a
 * padded auth trailer. The response fragments are joined and passed to readResults. writeOrpcThis
 * needs setVersion first and pushes a causality entry, which invoke's finally block pops before
 * releasing the connection. readOrpcThat scans the reply's extension entries and stores any fault
 * in lastError instead of throwing.
 */
package com.lantelio.jintegra;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

/**
 * @exclude
 */
abstract class Rpc implements RpcCommonHeaderOwner
{
	/**
	 * Fixed bytes before stub data in each request fragment, set once by the static block; invoke
	 * adds 16 more when an ipid is sent.
	 */
	private static int headerSize = 0;
	/**
	 * Boundary that the stub data is padded to before the auth trailer, and that fragment sizes
	 * are rounded to.
	 */
	private static int alignment = 16;

	static
	{
		IRpcCommonHeader hdr = (IRpcCommonHeader)InternalInstanciator.getObj(new CommonHeaderSource());
		headerSize = hdr.getValue(21) + 8;
	}

	BindContext connection;

	/**
	 * Referent passed to invoke, used as the key for pushing and popping causality.
	 */
	long objectRef;

	/**
	 * Stays null until writeOrpcThis pushes causality, so invoke's finally block pops only entries
	 * that were actually pushed.
	 */
	Uuid objectUuid = null;

	/**
	 * Set only by readFault, so it stays null unless a fault entry was parsed.
	 */
	AutomationException lastError;

	abstract int getOpnum();

	abstract String getName();

	AutomationException getError()
	{
		return lastError;
	}

	void setObjectUuid(Uuid objectUuid)
	{
		this.objectUuid = objectUuid;
	}

	/**
	 * Zero means unset: writeOrpcThis throws while majorVersion is still 0.
	 */
	int majorVersion = 0;
	int minorVersion = 0;

	void setVersion(int majorVersion, int minorVersion)
	{
		this.majorVersion = majorVersion;
		this.minorVersion = minorVersion;
	}

	/**
	 * Writes the version pair, two zero words, the causality uuid and a final zero word, all
	 * within one trace group.
	 */
	final void writeOrpcThis(NdrWriter os) throws IOException
	{
		if (majorVersion == 0) throw new RuntimeException(ErrorMessages.COM_VERSION_NOT_INITIALIZED_IN_RPC);

		os.traceBegin(decodeString(""));
		os.traceBegin(decodeString(""));
		os.writeShort(majorVersion, decodeString(""), decodeString(""));
		os.writeShort(minorVersion, decodeString(""), decodeString(""));
		os.traceEnd();

		os.writeUnsignedInt(0L, decodeString(""), decodeString(""));
		os.writeUnsignedInt(0L, decodeString(""), decodeString(""));
		// The uuid returned here is both written to the wire and kept in objectUuid, so the pop in
		// invoke removes the same entry.
		objectUuid = CausalityTable.pushCausality(objectRef, getName());
		os.writeUuid(objectUuid, decodeString(""));
		os.writeUnsignedInt(0L, decodeString(""), decodeString(""));
		os.traceEnd();
	}

	/**
	 * Adds an 8-byte auth header and a 16-byte verifier, which is the 24 invoke reserves as
	 * trailer. For example, from position 37 the stub is padded to 48 and 11 is written as the pad
	 * length.
	 */
	private final void writeAuthTrailer(BindContext connection, NdrWriter os) throws IOException
	{
		if (connection.getAuthenticator() instanceof NullAuth)
		{
			return;
		}

		os.setLittleEndian(true);
		os.traceBegin(decodeString(""));
		long authCtxId = connection.getAuthContextId();

		int signaturePosition = os.position();
		os.align(Rpc.alignment); // pad the stub data to a 16 byte boundary

		// Padding toward 16 is at most 15 bytes, so the count fits the single byte written below.
		int signatureSize = os.position() - signaturePosition;

		os.writeByte(BindPdu.authTypeNtlm, decodeString(""), decodeString("")); // authType (RPC_C_AUTHN_WINNT)
		os.writeByte(2, decodeString(""), decodeString("")); // authLevel RPC_C_AUTHN_LEVEL_CONNECT
		os.writeByte(signatureSize, decodeString(""), decodeString("")); // authPad length
		os.writeByte(0, decodeString(""), decodeString("")); // authReserved
		os.writeUnsignedInt(authCtxId, decodeString(""), decodeString("")); // authContextID

		byte[] authValue = new byte[16];
		authValue[0] = 0x01;

		// placeholder verifier
		os.writeBytes(authValue, 0, 16, decodeString("")); // authValue

		os.traceEnd();
	}

	// reads the header that precedes the results, picking up any fault it carries
	void readOrpcThat(NdrReader is) throws IOException
	{
		is.traceBegin(decodeString(""));

		// The first word is read and discarded. A nonzero second word means an extension array
		// follows.
		is.readUnsignedInt(decodeString(""), decodeString(""));
		if (is.readUnsignedInt(decodeString(""), decodeString("")) != 0L)
		{
			is.traceBegin(decodeString(""));
			long count = is.readUnsignedInt(decodeString(""), decodeString(""));
			is.readUnsignedInt(decodeString(""), decodeString(""));

			for (int index = 0; index < count; index++)
			{
				is.traceBegin(decodeString(""));
				is.align(8);

				// only the first entry carries a uuid here
				Uuid signatureUuid = index == 0 ? is.readUuid(decodeString(""), decodeString("")) : ComConstants.NULL_UUID;

				long bytes = is.readUnsignedInt(decodeString(""), decodeString(""));
				// Checks the length before allocating. Once responseData exists, which invoke
				// arranges before readResults, a length larger than the whole response is
				// rejected.
				if (bytes < 0L || bytes > Integer.MAX_VALUE || (responseData != null && bytes > responseData.length))
				{
					throw new IOException("Invalid byte count: " + bytes);
				}
				Uuid errorUuid = is.readUuid(decodeString(""), decodeString(""));
				Log.log(3, decodeString("") + signatureUuid + decodeString("") + errorUuid);

				// Fault entries have one of the three signature uuids, or the null one, together
				// with ERR_UUID3. Any other entry is read past without use.
				if ((signatureUuid.equals(ComConstants.ERR_UUID1)
						|| signatureUuid.equals(ComConstants.ERR_UUID2)
						|| signatureUuid.equals(ComConstants.NULL_UUID))
						&& errorUuid.equals(ComConstants.ERR_UUID3))
				{
					// Read a fault
					byte[] methodFull = new byte[(int)bytes];
					is.readFully(methodFull, null);
					readFault(is, methodFull);
				}
				else
				{
					is.readUnsignedInt(decodeString(""), decodeString(""));

					is.readFully(new byte[(int)bytes], decodeString(""));
				}

				is.traceEnd();
			}
			// Realigns to 8 after the last entry so that later fields line up.
			is.align(8);
			is.traceEnd();
		}
		is.traceEnd();
	}

	/**
	 * Parses the fault body as a little-endian object reference and keeps its exception in
	 * lastError. Callers must check getError, since nothing is thrown.
	 */
	void readFault(NdrReader is, byte[] methodFull) throws IOException
	{
		NdrReader os2 = is.fromBytes(methodFull);
		os2.setLittleEndian(true);
		StdObjRef objRef = new StdObjRef(false, false, os2);
		byte[] methodFragment = new byte[methodFull.length - os2.position()];
		os2.readFully(methodFragment, decodeString(""));
		lastError = objRef.getAutomationException();
	}

	/**
	 * A subclass returning true makes invoke send the request but ignore the reply, so readResults
	 * is never called.
	 */
	boolean needsResend()
	{
		return false;
	}

	private byte[] requestData;

	private byte[] responseData;

	byte[] getRequestData()
	{
		return requestData;
	}

	byte[] getResponseData()
	{
		return responseData;
	}

	/**
	 * Requires a connection marked in use. It binds the interface, marshals, fragments and sends
	 * the request, then reads the reply, unless needsResend says otherwise.
	 */
	void invoke(BindContext connection, Uuid ipid, long referent, Uuid methodInterfaceId) throws IOException
	{
		if (!connection.inUse) throw new RuntimeException(ErrorMessages.ATTEMPT_TO_USE_CONNECTION_HANDLER_NOT_IN_USE);

		try
		{
			this.connection = connection;
			this.objectRef = referent;
			connection.bindInterface(methodInterfaceId);

			NdrWriter writer = connection.newWriter();
			writer.setLittleEndian(true);

			// first of all write the request to an array - we need it all
			// before we can write the first request.
			writer.setBaseOffset(ipid == null ? 24 : 40);
			writeParams(writer);
			requestData = writer.toByteArray();

			int spaceLeft = connection.getMaxFragmentSize();
			int header = Rpc.headerSize + (ipid == null ? 0 : 16);
			// 24 is the 8-byte auth header plus the 16-byte verifier written by writeAuthTrailer.
			int trailer = connection.getAuthenticator() instanceof NullAuth ? 0 : 24;

			// room left for request data in each fragment
			int slack = spaceLeft - header - trailer;
			// Shrinks slack so that header plus data ends on a 16-byte boundary. For example, with
			// room 5840, header 40 and trailer 24, slack 5776 gives 5816 % 16 = 8, so slack
			// becomes 5768.
			if (trailer != 0)
			{
				int padding = Rpc.alignment - (slack + header) % Rpc.alignment;
				slack -= padding == Rpc.alignment ? 0 : padding;
			}

			// Every fragment shares this id, and the reply is matched by it.
			long callId = connection.nextCallId();
			Log.log(2, decodeString("") + getName() + decodeString("") + callId + decodeString("") + ipid);
			boolean isFrameOne = true;
			int readPosition = 0;
			// create as many requests as there are needed
			while (readPosition < requestData.length)
			{
				int bytes = requestData.length - readPosition;
				int dataSize = bytes > slack ? slack : bytes;
				int fragmentSize = dataSize + header + trailer;
				if (trailer != 0)
				{
					// Counts the pad that writeAuthTrailer will add. For example, 100 data bytes
					// with a 40-byte header leave 140 % 16 = 12, so 4 is added and the fragment is
					// 168.
					int padding = Rpc.alignment - (dataSize + header) % Rpc.alignment;
					fragmentSize += padding == Rpc.alignment ? 0 : padding;
				}

				boolean frameIsLast = (bytes <= slack);

				// Fragment progress is logged only for calls that need more than one fragment.
				if (!isFrameOne || !frameIsLast)
				{
					if (isFrameOne)
					{
						Log.log(3, decodeString("") + getName() + decodeString("") + callId);
					}
					else if (frameIsLast)
					{
						Log.log(3, decodeString("") + getName() + decodeString("") + callId);
					}
					else
					{
						Log.log(3, decodeString("") + getName() + decodeString("") + callId);
					}
				}


				// Writes the packetType header
				IRpcCommonHeader commonFields = (IRpcCommonHeader)InternalInstanciator.getObj(this);

				// Flags are built from the common-header values for the first frame, the last
				// frame and an ipid being present.
				int packetFlags = 0;
				if (isFrameOne) packetFlags |= commonFields.getValue(24);
				if (frameIsLast) packetFlags |= commonFields.getValue(25);
				if (ipid != null) packetFlags |= commonFields.getValue(27);

				// Cleared right away so that later fragments never carry the first-frame flag.
				isFrameOne = false;
				PduHeader requestHeader = new PduHeader(commonFields.getValue(0), packetFlags, callId, fragmentSize, connection.getAuthenticator() instanceof NullAuth ? 0 : 16);
				writer = connection.newWriter();

				requestHeader.write(writer);

				// Each fragment carries the total request length, not its own slice.
				writer.writeUnsignedInt(requestData.length, decodeString(""), decodeString(""));
				writer.writeShort(connection.getContextId(methodInterfaceId), decodeString(""), decodeString("")); // presentation context id
				writer.writeShort(getOpnum(), decodeString(""), decodeString("")); // writes opnum

				if (ipid != null) writer.writeUuid(ipid, decodeString(""));

				writer.writeBytes(requestData, readPosition, dataSize, null); // writes the request fragment data
				readPosition += dataSize;
				writer.setLittleEndian(true);
				// The trailer padding is measured from the writer's position, so this must follow
				// the stub bytes.
				writeAuthTrailer(connection, writer);
				connection.send(writer.toByteArray());
				writer.dumpBytes(writer.toByteArray());
			}

			if (needsResend())
			{
				connection.ignoreResponse(new Long(callId));
			}
			else
			{
				Vector mainFragment = connection.waitForResponse(new Long(callId));

				// Read the main fragment
				byte[] responseBody = (byte[])mainFragment.firstElement();
				NdrReader reader = connection.newReader(responseBody);
				// Taken from the first fragment's reader and later passed to the response reader.
				boolean signed = reader.isSigned();
				PduHeader responseHeader = new PduHeader(reader);
				IRpcCommonHeader commonFields = (IRpcCommonHeader)InternalInstanciator.getObj(this);
				// A reply of type value 2 becomes an AutomationException with the remote error
				// number. Any other type other than value 1 is a protocol error.
				if (responseHeader.getPtype() != commonFields.getValue(1))
				{
					if (responseHeader.getPtype() == commonFields.getValue(2))
					{
						RemoteIOException rio = new RemoteIOException(reader);
						writer.dumpBytes(responseBody);
						Object[] args = { Long.toString(rio.getErrorNumber()), getName(), Long.toString(callId) };
						Log.error(ErrorMessages.translate(ErrorMessages.RPC_FAULT_RECEIVED, args));
						throw new AutomationException(rio.getErrorNumber(), ErrorMessages.INVOKE);
					}
					else
					{
						Object[] args = { getName(), Long.toString(callId), Integer.toString(responseHeader.getPtype()) };
						Log.error(ErrorMessages.translate(ErrorMessages.RPC_PROTOCOL_ERROR, args));
						throw new RuntimeException(ErrorMessages.translate(ErrorMessages.EXPECTED_RESPONSE_BUT_GOT, Integer.toString(responseHeader.getPtype())));
					}
				}
				Log.log(2, decodeString("") + getName() + decodeString("") + callId);
				// After the alloc hint, a short and two bytes are skipped to finish the response
				// fields.
				int allocHint = (int)reader.readUnsignedInt(decodeString(""), decodeString(""));
				reader.readShort(decodeString(""), decodeString(""));
				reader.readByte(decodeString(""), decodeString(""));
				reader.readByte(decodeString(""), decodeString(""));

				// bytes of each fragment that are not stub data
				int overhead = responseHeader.getAuthLength();
				if (overhead != 0) overhead += 8;
				overhead += 24;
				int received = 0;
				for (Enumeration e = mainFragment.elements(); e.hasMoreElements();)
				{
					received += ((byte[])e.nextElement()).length;
				}
				// The peer's alloc hint is only used as buffer capacity, and is capped at the
				// bytes actually received.
				ByteArrayOutputStream ms = new ByteArrayOutputStream(allocHint < 0 || allocHint > received ? received : allocHint);

				Enumeration fragments = mainFragment.elements();
				while (fragments.hasMoreElements())
				{
					responseBody = (byte[])fragments.nextElement();

					// Write the body to an outputstream here
					ms.write(responseBody, 24, responseBody.length - overhead);
				}

				this.responseData = ms.toByteArray();
				writer.dumpBytes(this.responseData);
				reader = connection.newResponseReader(this.responseData, signed);
				reader.setLittleEndian(true);
				readResults(reader);
			}
		}
		finally
		{
			// Runs even when sending or reading fails, so the causality stack and the connection
			// are always restored.
			if (referent != 0L && this.objectUuid != null)
			{
				CausalityTable.popCausality(referent, getName(), this.objectUuid);
			}
			BindContext.release(connection);
		}
	}

	abstract void writeParams(NdrWriter os) throws IOException;

	abstract void readResults(NdrReader is) throws IOException;

	/**
	 * XORs each character with a key character chosen by its index modulo 5, so applying it twice
	 * returns the input.
	 */
	private static String decodeString(String in)
	{
		char[] ca = in.toCharArray();
		int len = ca.length;
		for (int i = 0; i < len; i++)
		{
			ca[i] = (char)(ca[i] ^ (i % 5 == 0 ? 'x' : i % 5 == 1 ? '>' : i % 5 == 2 ? 'u' : i % 5 == 3 ? 'M' : '\n'));
		}
		return new String(ca);
	}
}
