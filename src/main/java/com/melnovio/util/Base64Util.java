/*
 * Converts between bytes and standard Base64 text, using the A–Z, a–z, 0–9, '+' and '/' alphabet
 * with '=' padding. The encoder works bit by bit and the decoder uses a shift accumulator.
 */
package com.melnovio.util;

public class Base64Util {
	public static String encodeBase64(byte[] input, int offset, int len) {
	    // For example, len 5 (40 bits) gives olen (20+2)/3 = 7 characters and npad (4-7%4)%4 = 1,
	    // so the output is 8 characters.
	    int olen = ((len * 4) + 2) / 3;  // Output length without padding
	    int npad = (4 - (olen % 4)) % 4; // Number of padding characters
	    byte[] out = new byte[olen + npad];

	    for (int i = 0; i < olen; i++) {
	        int bits = 0;
	        for (int j = 0; j < 6; j++) {
	            int nbit = i * 6 + j;
	            // Bits past the end of the input read as zero. This fills the last character's low
	            // bits when the bit count is not a multiple of 6.
	            int idx  = nbit/8 < len ? input[offset + (nbit/8)] : 0;
	            bits <<= 1;
	            // Bit 7 is taken first, so each 6-bit group is read most significant bit first;
	            // the byte's sign does not matter after masking with 1.
	            bits |= (idx >> (7-(nbit%8))) & 1;
	        }
	        char out_byte;
	        if (bits < 26)
	            out_byte = (char)(bits + 'A');
	        else if (bits < 52)
	            out_byte = (char)(bits - 26 + 'a');
	        else if (bits < 62)
	            out_byte = (char)(bits - 52 + '0');
	        else
	            out_byte = (bits == 62) ? '+' : '/';
	        out[i] = (byte)out_byte;
	    }
	    for (int i = 0; i < npad; i++) {
	        out[olen + i] = '=';
	    }
	    return new String(out);
	}

	public static byte[] decodeBase64(String in) {
	    // Upper bound on output size. Padding makes the actual count smaller, so the array is
	    // trimmed at the end.
	    byte[] out = new byte[(in.length() * 3) / 4];
	    int olen = 0;
	    int bits = 0;
	    int nbits = 0;
	    for (int i = 0; i < in.length(); i++) {
	        char in_byte = in.charAt(i);
	        int val;
	        if (in_byte >= 'A' && in_byte <= 'Z')
	            val = in_byte - 'A';
	        else if (in_byte >= 'a' && in_byte <= 'z')
	            val = in_byte - 'a' + 26;
	        else if (in_byte >= '0' && in_byte <= '9')
	            val = in_byte - '0' + 52;
	        else if (in_byte == '+')
	            val = 62;
	        else if (in_byte == '/')
	            val = 63;
	        else if (in_byte == '=')
	            break;
	        else
	            return null;
	        bits = (bits << 6) | val;
	        nbits += 6;
	        if (nbits >= 8) {
	            out[olen] = (byte)(bits >> (nbits - 8));
	            // The XOR removes the byte just emitted from the accumulator, leaving nbits-8
	            // pending bits. For example, "TWE=" feeds 18 bits, emits 2 bytes, and leaves olen
	            // 2 against an array of 3, so the result is copied out.
	            bits ^= out[olen++] << (nbits - 8);
	            nbits -= 8;
	        }
	    }
	    if (olen == out.length) {
	        return out;
	    } else {
	        byte[] ret = new byte[olen];
	        System.arraycopy(out, 0, ret, 0, olen);
	        return ret;
	    }
	}	
}
