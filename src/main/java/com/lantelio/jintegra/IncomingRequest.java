/*
 * Carries one incoming ORPC call from the PDU server connection through scheduling, dispatch and
 * reply. scheduleRequest picks a scheduling key and queues the request; the scheduler later calls
 * execute, which runs dispatchRequest on a worker thread. The IPID selects either the IRemUnknown
 * handlers on the ProxyRegistry or the stub registered for that IPID. The stub writes its results
 * into outBuffer, and the reply is sent through the responder with the original call and context
 * ids. Failures are turned into fault responses rather than propagated.
 */
package com.lantelio.jintegra;

import com.lantelio.spi.CallerCredentials;
import com.lantelio.spi.Executable;

import java.io.IOException;

/** An incoming ORPC request received by the PDU server. It is scheduled
 *  on the dispatcher, handed to IRemUnknown or to the stub registered for
 *  its IPID, and the response is sent back through the responder.
 */


final class IncomingRequest implements Executable
{
	/**
	 * Read once when the class loads; it decides whether scheduleRequest may key requests by the
	 * target proxy's thread context.
	 */
	private static boolean TRACE_ENABLED = ConfigSettings.isTraceEnabled();
	IncomingRequest( ProxyRegistry manager, PDUServerConnection responder, NdrReader inBuffer, NdrWriter outBuffer, int opnum, long callId, int contextId, Uuid ipid, Uuid causalityId, int authLength, CallerCredentials callerCredentials )
	{
		this.responder = responder;
		this.manager = manager;
		this.inBuffer = inBuffer;
		this.outBuffer = outBuffer;
		this.opnum = opnum;
		this.callId = callId;
		this.contextId = contextId;
		this.ipid = ipid;
		this.causalityId = causalityId;
		this.authLength = authLength;
		this.callerCredentials = callerCredentials;
	}

	private IncomingRequest()
	{
	}

	public void execute()
	{
		dispatchRequest();
	}


	/** Dispatch the request to IRemUnknown or to the stub for its IPID
	 *  and send the response, or an error response on failure.
	 */

	private void dispatchRequest()
	{
		try
		{
            // Set before any handler writes, so the handler's output is little-endian.
            outBuffer.setLittleEndian(true);
			AutomationException ex=null;
			if (ipid==null)
			{
				Log.log(1, ErrorMessages.RECEIVED_A_REQUEST_WITH_NO_IPID);
				throw new RemoteIOException(2147549459L);
			}

            // The causality id stays bound for the whole dispatch; the finally block unbinds it so
            // a pooled worker thread does not carry it into its next request.
            CausalityTable.bindCausality(causalityId);

			Log.log(3, decode("") + ipid + decode("") + opnum);

			// The anonymous UUID addresses IRemUnknown. Only opnums 3, 4 and 5 are accepted; every
			// other opnum falls to default and fails.
			if (ipid.equals(ProxyRegistry.getAnonymousUuid()))
			{
				// IRemUnknown opnums
				switch (opnum)
				{
					case 3:
						manager.handleQueryInterface(inBuffer, outBuffer);
						break;

					case 4:
						manager.handleAddRef(inBuffer, outBuffer);
						break;

					case 5:
						manager.handleRelease(inBuffer,outBuffer);
						break;

					default:
						Log.log(1, ErrorMessages.translate(ErrorMessages.RECEIVED_ATTEMPT_TO_INVOKE_IREM_UNKNOWN_METHOD,Integer.toString( opnum)));
						throw new RemoteIOException(1745L);
				}
			}
			else
			{
				ComObjectStub stub = ProxyRegistry.getByUuid(ipid);
				if (stub==null)
				{
					Log.log(1, ErrorMessages.translate(ErrorMessages.RECEIVED_ORPC_REQUEST_ON_UNKNOWN_IPID,ipid, Integer.toString(opnum)));
					Log.log(1, ErrorMessages.translate(ErrorMessages.OBJECT_EXPORTER_IPID_IS,ProxyRegistry.getAnonymousUuid()));
					throw new RemoteIOException(2147549459L);
				}
				// The stub reports an application error by returning it rather than throwing, so
				// ex can be null and still goes into a normal response below.
				ex = stub.dispatchRequest(inBuffer, outBuffer, ipid, opnum);
			}

			// The trailer is read only after dispatch, once the handler has consumed the request
			// body; its context id goes back with the reply.
			long authContextId=0;
			if (authLength!=0)
				authContextId=readAuthTrailer(inBuffer);

			// The handler's output is taken as a byte array and a writer from duplicate() is
			// filled, so the status header from writeErrorResponse comes before that payload.
			byte[] payload=outBuffer.toBytes();
			outBuffer=outBuffer.duplicate();
			outBuffer.setLittleEndian(true);
			PDUServerConnection.writeErrorResponse(outBuffer,ex);
			outBuffer.writeBytes(payload,0,payload.length,null);

			responder.sendFragments(outBuffer, callId, contextId, authContextId);
		}
		catch (RemoteIOException ex)
		{
			responder.writeResponse(ex, callId, contextId);
		}
		catch (IOException ioe)
		{
			Log.log(1, ErrorMessages.translate(ErrorMessages.UNEXPECTED_IO_EXCEPTION_WHILE_HANDLING_A_REQUEST, ioe));
			// Any other I/O failure is reported to the caller with a single generic status code.
			responder.writeResponse(new RemoteIOException(2147614719L), callId, contextId);
		}
		finally
		{
            CausalityTable.unbindCausality();
		}
	}


	/** Read the authentication trailer and return its context id, or 0
	 *  if there are not enough bytes left for one.
	 */

	long readAuthTrailer(NdrReader buffer) throws IOException
	{
		buffer.traceBegin(decode(""));

		// The trailer is the last 24 bytes: four single bytes, a 4-byte context id and a 16-byte
		// value. With 40 bytes left, 16 leading bytes are read and skipped first; with fewer than
		// 24 left, 0 is returned.
		int length=buffer.remaining()-24;
		if (length>=0)
		{
			byte[] value = new byte[length];
			buffer.readFully(value,decode(""));

			int aType=buffer.readByte(decode(""), decode(""));
			// A mismatch is only logged; parsing continues.
			if (aType != BindPdu.authTypeNtlm) {
				Log.logInfo(ErrorMessages.translate(ErrorMessages.SANITY_CHECK_ON_AUTH_TYPE_FAILED,aType));
			}
			buffer.readByte(decode(""), decode(""));
			buffer.readByte(decode(""), decode(""));
			buffer.readByte(decode(""), decode(""));

			long authContextId=buffer.readUnsignedInt(decode(""),decode(""));

			byte[] authValue=new byte[16];
			buffer.readFully(authValue,decode(""));
			buffer.traceEnd();

			return authContextId;
		}

		return 0;
	}


	static void scheduleRequest(IncomingRequest request)
	{
		// Requests that share a key are handed to the scheduler with that same key. Without
		// tracing, or when the IPID has no registered proxy, the causality id is used.
		Object key = null;
		if( TRACE_ENABLED ) {
			ObjectProxy proxy = ProxyRegistry.getByUuid(request.ipid);

			if (proxy == null) {
				key = request.causalityId;

			} else {
				key = proxy.getThreadContext();
			}
		} else {
			key = request.causalityId;
		}

		Log.logTrace(decode("") + key);

		// A false return means the scheduler refused the request, so the caller gets a rejection
		// at once; a failure while writing it is only logged.
		if (!Dispatch.getScheduler().executeOnce(request, key, request.callerCredentials))
		{
			try
			{
				request.responder.writeResponse(new RemoteIOException(2147549185L), request.callId, request.contextId);
			}
			catch (Throwable t)
			{
				Log.logInfo(ErrorMessages.translate(ErrorMessages.EXCEPTION_REJECTING_CALL, t));
			}
		}
	}


	/** Decodes an obfuscated string literal. */

	private static String decode(String s)
	{
		// Each char is XORed with one of five keys chosen by its position modulo 5, so applying
		// the method twice gives back the input.
		char[] chars=s.toCharArray();
		int length=chars.length;
		for (int i=0; i<length; i++)
		{
			char c=chars[i];
			int key;
			switch (i%5)
			{
				case 0:
					key=115;
					break;
				case 1:
					key=88;
					break;
				case 2:
					key=19;
					break;
				case 3:
					key=36;
					break;
				default:
					key=73;
					break;
			}
			chars[i]=(char)(c^key);
		}
		return new String(chars);
	}


	/** Implementation shared across method calls */

	private PDUServerConnection responder;

	private ProxyRegistry manager;
	private NdrReader inBuffer;
	private NdrWriter outBuffer;
	private int opnum;
	private long callId;
	private int contextId;
	private Uuid ipid;

	private Uuid causalityId;
	private int authLength;

	CallerCredentials callerCredentials;
}
