package com.lantelio.jintegra;

import com.lantelio.spi.PDUFeedable;

/** The server end of a connection, fed PDU by PDU. */
interface PduConnection extends PDUFeedable
{
}
