/*
 * Reorders a string's characters by stepping a running offset. unpermute reverses permute when
 * given the same amount.
 */
package unnamed;

public class CharPermutation {
	
	public static String permute(final String input, int permutationAmount) {
		int accumulator = 0;
		char[] chars = input.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			accumulator += permutationAmount;
			// With "abc" and amount 1 the offset goes 1, 2, 3, giving "cab". unpermute("cab", 1)
			// reads positions 1, 2, 0 back to "abc". An empty string skips the loop, so the modulo
			// never divides by zero.
			chars[accumulator % chars.length] = input.charAt(i);
		}
		return new String(chars);
	}
	
	public static String unpermute(final String input,
			int permutationAmount) {
		int accumulator = 0;
		char[] chars = input.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			accumulator += permutationAmount;
			chars[i] = input.charAt(accumulator%chars.length);
		}
		return new String(chars);
	}

}
