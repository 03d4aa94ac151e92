/*
 * Hashes a byte range to 32 bits in three steps: full four-byte blocks, then the 1 to 3 trailing
 * bytes, then a final mix with the length.
 */
package unnamed;

/**
 * Provides hash methods.
 *
 */
public class HashUtils {

   private static final int FACTOR0 = 0xcc9e2d51;
   private static final int FACTOR1 = 0x1b873593;

   private HashUtils() { }

   /**
    * Returns the MurmurHash3_x86_32 hash.
    */
   @SuppressWarnings("fallthrough")
  public static int hashBytes(byte[] input, int offset, int length, int seed) {
     int h1 = seed;
     int len = length;
     // Read a 4-byte int array from data and add it to the hash.
     int i = offset;
     int k1 = 0;
     // The bound rounds length down to a multiple of four, so a length of 7 gives one block and
     // leaves 3 tail bytes; offset plus length must lie within input.
     for (i = offset; i < ((len & (~0x3)) + offset); i += 4) {
       k1 = (input[i] & 0xff) | ((input[i + 1] & 0xff) << 8)
        | ((input[i + 2] & 0xff) << 16) | (input[i + 3] << 24);

      k1 *= FACTOR0;
      k1 = (k1 << 15) | (k1 >>> 17);
      k1 *= FACTOR1;

      h1 ^= k1;
      h1 = (h1 << 13) | (h1 >>> 19); // ROTL32(h,13);
      h1 = h1 * 5 + 0xe6546b64;
    }

    k1 = 0;

    // The cases fall through on purpose: a 3-byte tail adds bytes 2, 1 and 0, and the mixing in
    // case 1 runs once for any nonzero tail.
    switch (len & 0x3) {
       case 3:
         k1 ^= (input[i + 2] & 0xff) << 16;
      case 2:
         k1 ^= (input[i + 1] & 0xff) << 8;
      case 1:
         k1 ^= input[i] & 0xff;
        k1 *= FACTOR0;
        k1 = (k1 << 15) | (k1 >>> 17);
        k1 *= FACTOR1;
        h1 ^= k1;
    }

    h1 ^= len;
    h1 ^= h1 >>> 16;
    h1 *= 0x85ebca6b;
    h1 ^= h1 >>> 13;
    h1 *= 0xc2b2ae35;
    h1 ^= h1 >>> 16;
    return h1;
  }
}
