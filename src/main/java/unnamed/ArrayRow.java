/*
 * Stores a sparse row of float coefficients keyed by variable id, as a singly linked list threaded
 * through three parallel arrays (keys, next, values). The arrays start at eight slots and double
 * when no slot is free. New entries are linked after the last node whose id is smaller, so the
 * list stays in ascending id order. Each insertion raises the variable's usageCount and calls
 * addToRow with the owning system, and each removal lowers usageCount and may call removeFromRow.
 * Positional reads walk the list from head, so their cost grows with the position.
 */
package unnamed;

import java.util.Arrays;

public final class ArrayRow {
    public int size;
    public int capacity;
    public int[] keys;
    public int[] next;
    public float[] values;
    /**
     * Slot index of the first list node, or -1 when the row is empty.
     */
    public int head;
    /**
     * While full is false, tail is the highest slot handed out so far by sequential filling; once
     * full is set, tail names a slot freed by a removal so the next insertion can reuse it.
     */
    public int tail;
    /**
     * Set when sequential filling reaches the last slot; after that, new entries take a freed slot
     * or trigger a scan and growth.
     */
    public boolean full;
    /**
     * Handed to each variable's addToRow and removeFromRow calls.
     */
    public final SolverRow system;
    /**
     * Turns stored ids back into Variable objects through its indexedVariables array.
     */
    public final SizeProvider variables;

    public ArrayRow(final SolverRow system, final SizeProvider variables) {
        this.size = 0;
        this.capacity = 8;
        this.keys = new int[8];
        this.next = new int[8];
        this.values = new float[8];
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.system = system;
        this.variables = variables;
    }

    /**
     * Adds value to the variable's coefficient and creates the entry if it is absent; if the sum
     * lands within 0.001 of zero, the entry is unlinked. notifyVariable only decides whether
     * removeFromRow is called on that unlinking, while addToRow is called on every insertion.
     */
    public final void addOrUpdate(final Variable variable, final float value, final boolean notifyVariable) {
        // Values inside the open band (-0.001, 0.001) count as zero and change nothing, e.g.
        // 0.0005 is ignored.
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        // An empty row always puts its single node in slot 0.
        if (this.head == -1) {
            this.head = 0;
            this.values[0] = value;
            this.keys[0] = variable.id;
            this.next[0] = -1;
            ++variable.usageCount;
            variable.addToRow(this.system);
            ++this.size;
            if (!this.full) {
                if (++this.tail >= this.keys.length) {
                    this.full = true;
                    this.tail = this.keys.length - 1;
                }
            }
            return;
        }
        int i = this.head;
        int j = 0;
        int previous = -1;
        // Walks at most size nodes; previous ends as the last node with a smaller id, which is
        // where a new entry gets linked.
        for (; i != -1 && j < this.size; ++j, i = this.next[i]) {
            if (this.keys[i] == variable.id) {
                final float[] values = this.values;
                values[i] += value;
                // Snaps near-zero sums to exactly 0, e.g. an existing 0.5 plus -0.4995 gives
                // 0.0005, which becomes 0 and is unlinked below.
                if ((values[i] = values[i]) > -0.001f && (values[i] = values[i]) < 0.001f) {
                    values[i] = 0.0f;
                }
                if (values[i] == 0.0f) {
                    if (i == this.head) {
                        this.head = this.next[i];
                    }
                    else {
                        this.next[previous] = this.next[i];
                    }
                    if (notifyVariable) {
                        variable.removeFromRow(this.system);
                    }
                    // In full mode the freed slot becomes tail so the next insertion can take it.
                    if (this.full) {
                        this.tail = i;
                    }
                    --variable.usageCount;
                    --this.size;
                }
                return;
            }
            if (this.keys[i] < variable.id) {
                previous = i;
            }
        }
        // Picks the slot for the new entry: the next sequential slot, or the remembered tail in
        // full mode; if that tail is still occupied, length serves as a marker that no such slot
        // is left. Example: capacity 8 with all 8 used, then remove frees slot 3 and sets tail to
        // 3; the next insertion finds keys[3] == -1 and takes slot 3.
        int tail = this.full ? this.tail : this.tail + 1;
        if (this.full && this.keys[this.tail] != -1) {
            tail = this.keys.length;
        }
        int candidate;
        // Look for a free slot before growing the arrays.
        if ((candidate = tail) >= this.keys.length && this.size < this.keys.length) {
            for (int k = 0; k < this.keys.length; ++k) {
                if (this.keys[k] == -1) {
                    candidate = k;
                    break;
                }
            }
        }
        int slot = candidate;
        // When no slot is found, all three arrays double (8 to 16). The entry goes into the first
        // new slot, the old length, and tail is set just below it so the increment further down
        // lands on that slot.
        if (candidate >= this.keys.length) {
            slot = this.keys.length;
            final int capacity = this.capacity * 2;
            this.capacity = capacity;
            this.full = false;
            this.tail = slot - 1;
            this.values = Arrays.copyOf(this.values, capacity);
            this.keys = Arrays.copyOf(this.keys, this.capacity);
            this.next = Arrays.copyOf(this.next, this.capacity);
        }
        this.keys[slot] = variable.id;
        this.values[slot] = value;
        // Links after the last smaller id, or at the head when every listed id is larger.
        if (previous != -1) {
            this.next[slot] = this.next[previous];
            this.next[previous] = slot;
        }
        else {
            this.next[slot] = this.head;
            this.head = slot;
        }
        ++variable.usageCount;
        variable.addToRow(this.system);
        ++this.size;
        if (!this.full) {
            ++this.tail;
        }
        // Once tail runs past the arrays, the row switches to full mode and tail is pinned to the
        // last index.
        if (this.tail >= this.keys.length) {
            this.full = true;
            this.tail = this.keys.length - 1;
        }
    }

    /**
     * Calls removeFromRow for every listed variable found in indexedVariables, then marks the row
     * empty; usageCount is left unchanged and the array capacity is kept.
     */
    public final void clear() {
        int i = this.head;
        int j = 0;
        while (i != -1) {
            if (j >= this.size) {
                break;
            }
            final Variable variable = ((Variable[])this.variables.indexedVariables)[this.keys[i]];
            if (variable != null) {
                variable.removeFromRow(this.system);
            }
            final int next = this.next[i];
            ++j;
            i = next;
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    /**
     * Returns the variable's coefficient, or 0 when the row does not hold it, so absent and zero
     * entries read the same.
     */
    public final float getVariableValue(final Variable variable) {
        int i = this.head;
        int j = 0;
        while (i != -1) {
            if (j >= this.size) {
                break;
            }
            if (this.keys[i] == variable.id) {
                return this.values[i];
            }
            i = this.next[i];
            ++j;
        }
        return 0.0f;
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * Returns the variable at list position index, counted from head in ascending id order; any
     * position outside 0..size-1 gives null.
     */
    public final Variable getVariable(final int index) {
        int i = this.head;
        int position = 0;
        while (i != -1) {
            if (position >= this.size) {
                break;
            }
            if (position == index) {
                return ((Variable[])this.variables.indexedVariables)[this.keys[i]];
            }
            i = this.next[i];
            ++position;
        }
        return null;
    }

    /**
     * Same positional walk as getVariable, but returns the coefficient, or 0 when index is out of
     * range.
     */
    public final float getValueAt(final int index) {
        int i = this.head;
        int position = 0;
        while (i != -1) {
            if (position >= this.size) {
                break;
            }
            if (position == index) {
                return this.values[i];
            }
            i = this.next[i];
            ++position;
        }
        return 0.0f;
    }

    /**
     * Sets the coefficient outright. Unlike addOrUpdate, it keeps any nonzero value, even one
     * inside the 0.001 band. An existing entry is overwritten without touching usageCount and
     * without notifying the variable.
     */
    public final void put(final Variable variable, final float value) {
        // Exactly 0 removes the entry and notifies the variable.
        if (value == 0.0f) {
            this.remove(variable, true);
            return;
        }
        if (this.head == -1) {
            this.head = 0;
            this.values[0] = value;
            this.keys[0] = variable.id;
            this.next[0] = -1;
            ++variable.usageCount;
            variable.addToRow(this.system);
            ++this.size;
            if (!this.full) {
                if (++this.tail >= this.keys.length) {
                    this.full = true;
                    this.tail = this.keys.length - 1;
                }
            }
            return;
        }
        int i = this.head;
        int j = 0;
        int previous = -1;
        while (i != -1) {
            if (j >= this.size) {
                break;
            }
            if (this.keys[i] == variable.id) {
                this.values[i] = value;
                return;
            }
            if (this.keys[i] < variable.id) {
                previous = i;
            }
            i = this.next[i];
            ++j;
        }
        int tail = this.full ? this.tail : this.tail + 1;
        if (this.full && this.keys[this.tail] != -1) {
            tail = this.keys.length;
        }
        int candidate;
        // Look for a free slot before growing the arrays.
        if ((candidate = tail) >= this.keys.length && this.size < this.keys.length) {
            for (int k = 0; k < this.keys.length; ++k) {
                if (this.keys[k] == -1) {
                    candidate = k;
                    break;
                }
            }
        }
        int slot = candidate;
        if (candidate >= this.keys.length) {
            slot = this.keys.length;
            final int capacity = this.capacity * 2;
            this.capacity = capacity;
            this.full = false;
            this.tail = slot - 1;
            this.values = Arrays.copyOf(this.values, capacity);
            this.keys = Arrays.copyOf(this.keys, this.capacity);
            this.next = Arrays.copyOf(this.next, this.capacity);
        }
        this.keys[slot] = variable.id;
        this.values[slot] = value;
        if (previous != -1) {
            this.next[slot] = this.next[previous];
            this.next[previous] = slot;
        }
        else {
            this.next[slot] = this.head;
            this.head = slot;
        }
        ++variable.usageCount;
        variable.addToRow(this.system);
        ++this.size;
        if (!this.full) {
            ++this.tail;
        }
        // Also enters full mode as soon as every slot is taken.
        if (this.size >= this.keys.length) {
            this.full = true;
        }
        if (this.tail >= this.keys.length) {
            this.full = true;
            this.tail = this.keys.length - 1;
        }
    }

    /**
     * Unlinks the variable's entry and returns its coefficient, or 0 when it is absent or the row
     * is empty.
     */
    public final float remove(final Variable variable, final boolean notifyVariable) {
        if (this.head == -1) {
            return 0.0f;
        }
        int i = this.head;
        int j = 0;
        int previous = -1;
        while (i != -1) {
            if (j >= this.size) {
                break;
            }
            if (this.keys[i] == variable.id) {
                if (i == this.head) {
                    this.head = this.next[i];
                }
                else {
                    this.next[previous] = this.next[i];
                }
                if (notifyVariable) {
                    variable.removeFromRow(this.system);
                }
                --variable.usageCount;
                --this.size;
                // Marking the key -1 lets the free-slot scan in addOrUpdate and put find this slot
                // again.
                this.keys[i] = -1;
                if (this.full) {
                    this.tail = i;
                }
                return this.values[i];
            }
            final int following = this.next[i];
            ++j;
            previous = i;
            i = following;
        }
        return 0.0f;
    }

    /**
     * Builds " -> value : variable" for each entry in list order; an empty row gives an empty
     * string.
     */
    @Override
    public final String toString() {
        int i = this.head;
        String s = "";
        int j = 0;
        while (i != -1) {
            if (j >= this.size) {
                break;
            }
            final StringBuilder sb = new StringBuilder(s.concat(" -> "));
            sb.append(this.values[i]);
            sb.append(" : ");
            final StringBuilder sb2 = new StringBuilder(sb.toString());
            sb2.append(((Variable[])this.variables.indexedVariables)[this.keys[i]]);
            s = sb2.toString();
            i = this.next[i];
            ++j;
        }
        return s;
    }
}
