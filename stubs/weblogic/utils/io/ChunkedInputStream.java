// Stand-in for the application server's stream over a chunk's bytes.
package weblogic.utils.io;

import java.io.ByteArrayInputStream;

public class ChunkedInputStream extends ByteArrayInputStream
{
	public ChunkedInputStream(Chunk chunk, int offset)
	{
		super(chunk.buf, offset, chunk.end - offset);
	}
}
