/*
 * Fixed-size circular store of the newest capacity strings, synchronized so the writer thread and
 * readers see head and size change together.
 */
package app.adlog;

public final class RingBuffer {
	public final int capacity;
	public final String[] items;
	public int head = 0;
	public int size = 0;

	public RingBuffer(int capacity) {
		this.capacity = capacity;
		this.items = new String[capacity];
	}

	public final synchronized void add(String str) {
		String[] entries = this.items;
		int index = this.head;
		entries[index] = str;
		int max = this.capacity;
		// head is the next slot to write; once full it points at the oldest entry, which the next
		// add overwrites. capacity must be positive or add fails.
		this.head = (index + 1) % max;
		this.size = Math.min(this.size + 1, max);
	}

	// Oldest entries first: the part from head onward, then the wrapped part before head
	public final synchronized String[] toArray() {
		int count = this.size;
		if (count == 0) {
			return new String[0];
		}
		String[] result = new String[count];
		int start = this.head;
		int length = 0;
		// With capacity 5 after adds a to g, head is 2: items[2..4] give c, d, e, then items[0..1]
		// give f, g.
		if (count > start) {
			System.arraycopy(this.items, start, result, 0, count - start);
			length = this.size - this.head;
		}
		int wrapped = this.head;
		if (wrapped > 0) {
			System.arraycopy(this.items, 0, result, length, wrapped);
		}
		return result;
	}
}
