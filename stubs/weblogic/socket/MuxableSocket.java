// Stand-in for the application server's multiplexed socket: what the socket muxer hands on to it.
package weblogic.socket;

import weblogic.utils.io.Chunk;

public interface MuxableSocket
{
	void dispatch(Chunk message);

	void hasException(Throwable t);

	void endOfStream();

	/** True where the socket closed itself on the idle timeout. */
	boolean timeout();

	int getIdleTimeoutMillis();
}
