package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import unnamed.ArrayBufferPool;
import unnamed.PooledBufferedInputStream;

/**
 * Helpers that ask each header parser in list order for an image's type or orientation and return
 * the first answer that is not the "unknown" value.
 */
public final class a {
   private a() {
   }

   /**
    * A null stream gives -1 without asking any parser. A stream that cannot mark is wrapped in a
    * pooled buffered stream so that every parser can be reset to the start.
    */
   public static int b(List parsers, InputStream stream, ArrayBufferPool pool) throws IOException {
      if (stream == null) {
         return -1;
      } else {
         InputStream markable = stream;
         if (!stream.markSupported()) {
            markable = new PooledBufferedInputStream(stream, pool);
         }

         // Mark so every parser can reset the stream back to its start
         markable.mark(5242880);
         final InputStream markedStream = markable;
         return c(parsers, new f() {
            public int a(ImageHeaderParser parser) throws IOException {
               int orientation;
               try {
                  orientation = parser.getOrientation(markedStream, pool);
               } finally {
                  // The reset sits in finally so the next parser starts at byte 0 even when this
                  // one threw.
                  markedStream.reset();
               }

               return orientation;
            }
         });
      }
   }

   /**
    * Each parser gets a new pooled stream over the rewinder's descriptor. After the stream is
    * closed, rewinder.a() is called again before the next parser runs.
    */
   public static int a(List parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayBufferPool pool) throws IOException {
      return c(parsers, new f() {
         public int a(ImageHeaderParser parser) throws IOException {
            InputStream stream = null;
            try {
               stream = new PooledBufferedInputStream(new FileInputStream(rewinder.a().getFileDescriptor()), pool);
               return parser.getOrientation(stream, pool);
            } finally {
               if (stream != null) {
                  try {
                     // Close errors are swallowed so they cannot hide the parser's result or its
                     // exception.
                     stream.close();
                  } catch (IOException ignored) {
                  }
               }

               rewinder.a();
            }
         }
      });
   }

   public static ImageHeaderParser.ImageType e(List parsers, InputStream stream, ArrayBufferPool pool) throws IOException {
      if (stream == null) {
         return ImageHeaderParser.ImageType.UNKNOWN;
      } else {
         InputStream markable = stream;
         if (!stream.markSupported()) {
            markable = new PooledBufferedInputStream(stream, pool);
         }

         // The read limit is 5242880 bytes (5 MiB). Reset is only guaranteed if a parser reads
         // less than this.
         markable.mark(5242880);
         final InputStream markedStream = markable;
         return g(parsers, new g() {
            public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
               ImageHeaderParser.ImageType type;
               try {
                  type = parser.getType(markedStream);
               } finally {
                  markedStream.reset();
               }

               return type;
            }
         });
      }
   }

   public static ImageHeaderParser.ImageType f(List parsers, final ByteBuffer buffer) throws IOException {
      // A null buffer gives UNKNOWN without asking any parser.
      return buffer == null ? ImageHeaderParser.ImageType.UNKNOWN : g(parsers, new g() {
         public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            return parser.getType(buffer);
         }
      });
   }

   public static ImageHeaderParser.ImageType d(List parsers, final ParcelFileDescriptorRewinder rewinder, final ArrayBufferPool pool) throws IOException {
      return g(parsers, new g() {
         public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            InputStream stream = null;
            try {
               stream = new PooledBufferedInputStream(new FileInputStream(rewinder.a().getFileDescriptor()), pool);
               return parser.getType(stream);
            } finally {
               if (stream != null) {
                  try {
                     stream.close();
                  } catch (IOException ignored) {
                  }
               }

               rewinder.a();
            }
         }
      });
   }

   /**
    * Returns the first orientation other than -1, or -1 for an empty list. An exception from a
    * parser stops the loop and propagates.
    */
   public static int c(List parsers, f callback) throws IOException {
      int size = parsers.size();

      for(int i = 0; i < size; ++i) {
         int orientation = callback.a((ImageHeaderParser)parsers.get(i));
         if (orientation != -1) {
            return orientation;
         }
      }

      return -1;
   }

   /**
    * Returns the first type other than UNKNOWN, or UNKNOWN for an empty list.
    */
   public static ImageHeaderParser.ImageType g(List parsers, g callback) throws IOException {
      int size = parsers.size();

      for(int i = 0; i < size; ++i) {
         ImageHeaderParser.ImageType type = callback.a((ImageHeaderParser)parsers.get(i));
         if (type != ImageHeaderParser.ImageType.UNKNOWN) {
            return type;
         }
      }

      return ImageHeaderParser.ImageType.UNKNOWN;
   }

   public interface g {
      ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
   }

   public interface f {
      int a(ImageHeaderParser parser) throws IOException;
   }
}
