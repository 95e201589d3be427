/*
 * Holds an int array as an NBT tag of type 11, written as an int length followed by that many
 * ints; toString shows only the length.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class IntArrayTag extends NbtTag {
	public int[] intArray;

	public IntArrayTag() {
	}

	public IntArrayTag(int[] intArray) {
		this.intArray = intArray;
	}

	@Override
	void write(DataOutput output) throws IOException {
		output.writeInt(this.intArray.length);
		for (int i = 0; i < this.intArray.length; ++i) {
			output.writeInt(this.intArray[i]);
		}
	}

	@Override
	void read(DataInput input) throws IOException {
		int length = input.readInt();
		// A negative length aborts the read before anything is allocated.
		if (length < 0) {
			throw new IOException("Invalid int array length: " + length);
		}
		// Starts with at most 4096 slots and doubles as ints actually arrive, so a huge declared
		// length is not allocated up front. For length 10000 the array grows 4096, 8192, then
		// 10000; the long casts keep the doubling from overflowing.
		int[] array = new int[Math.min(length, 4096)];
		for (int i = 0; i < length; ++i) {
			if (i == array.length) {
				array = Arrays.copyOf(array, (int) Math.min((long) length, (long) array.length * 2L));
			}
			array[i] = input.readInt();
		}
		this.intArray = array;
	}

	@Override
	public NbtTag copy() {
		return new IntArrayTag(this.intArray.clone());
	}

	@Override
	public byte getType() {
		return (byte) 11;
	}

	@Override
	public String toString() {
		return "[" + this.intArray.length + "]";
	}
}
