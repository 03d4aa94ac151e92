package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class TextDescriptor {
    public DescriptorReader descriptor;
    public TextDescriptor(ByteReader reader, int length) throws IOException {
		byte[] textDescriptorData = new byte[length];
		reader.readFully( textDescriptorData, length );
		ByteReader dataReader = new ByteReader( new ByteArrayInputStream( textDescriptorData ) );
        dataReader.readShort(); // the leading field is not used
        short descriptorVersion = dataReader.readShort(); // Read the text descriptor version
	
        Logger.e("tag", "descriptorVersion: " +  descriptorVersion);
        if( descriptorVersion == 50) {
			int descriptorXVersion = dataReader.readInt();
			Logger.e("tag", "xTextDescriptorVersion: " +  descriptorXVersion);
            descriptor = new DescriptorReader(new ByteReader(dataReader));
        }
    }
}
