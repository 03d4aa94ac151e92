package unnamed;

import java.nio.ByteBuffer;

public abstract class MovieBox extends BaseBox implements Box {
	public final String type;
	public BoxParent parent;

	@Override
	public final void parse( ReadableSource reader, ByteBuffer header, long contentSize, BoxContext boxParser ) {
		reader.position();
		header.remaining();
		header.remaining();
		this.dataSource = reader;
		this.startOffset = reader.position();
		reader.seek( reader.position() + contentSize );
		this.endOffset = reader.position();
		this.context = boxParser;
	}

	public MovieBox( String type ) {
		this.type = "moov";
	}

	@Override
	public final String getType() {
		return this.type;
	}

	@Override
	public final void setParent( BoxParent parent ) {
		this.parent = parent;
	}
}
