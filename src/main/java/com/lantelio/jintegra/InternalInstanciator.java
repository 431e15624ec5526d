package com.lantelio.jintegra;

/** Hands the table of DCE RPC header constants (DCE 1.1 RPC, MS-RPCE) to the classes that write and read PDUs. */
final class InternalInstanciator
{
	// 0-8: packet types request, response, fault, bind, bind_ack, bind_nak, alter_context, alter_context_resp, auth3;
	// 21: common header length; 22-23: rpc_vers, rpc_vers_minor; 24-27: PFC_FIRST_FRAG, PFC_LAST_FRAG, both, PFC_OBJECT_UUID
	private static final int[] values = {0, 2, 3, 11, 12, 13, 14, 15, 16, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 16, 5, 0, 0x01, 0x02, 0x03, 0x80};

	private static final IRpcCommonHeader header = new IRpcCommonHeader()
	{
		public int getValue(int index)
		{
			return values[index];
		}
	};

	/**
	 * owner is ignored; every caller shares the same table.
	 */
	static Object getObj(Object owner)
	{
		return header;
	}
}
