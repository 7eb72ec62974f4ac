// Stand-in for the utility library's table cipher: each byte, shifted by its position, goes
// through a substitution table shuffled from the key, and is written as two hex digits.
package norian.util;

import java.nio.charset.StandardCharsets;
import java.util.Random;

public class BasicTableEncryption
{
	int[] table = new int[256];
	int[] inverse = new int[256];
	public BasicTableEncryption(int nKey)
	{
		Random random = new Random(nKey);
		for(int n = 0;n<256;n++)
			table[n] = n;
		for(int n = 255;n>0;n--)
		{
			int m = random.nextInt(n+1);
			int t = table[n];
			table[n] = table[m];
			table[m] = t;
		}
		for(int n = 0;n<256;n++)
			inverse[table[n]] = n;
	}
	public String encrypt(String str)
	{
		StringBuilder sb = new StringBuilder();
		byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
		for(int n = 0;n<bytes.length;n++)
			sb.append(String.format("%02x", table[(bytes[n] + n) & 0xFF]));
		return sb.toString();
	}
	public String decrypt(String str)
	{
		byte[] bytes = new byte[str.length()/2];
		for(int n = 0;n<bytes.length;n++)
			bytes[n] = (byte)(inverse[Integer.parseInt(str.substring(2*n, 2*n+2), 16)] - n);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
