package com.lantelio.spi;

import java.io.IOException;
import java.io.InputStream;

/** Receiver of the PDUs that arrive on one connection. */
public interface PDUFeedable
{
	/**
	 * This is called once per PDU, and in holds that PDU.
	 */
	void newPDU(InputStream in) throws IOException;

	void connectionClosed();
}
