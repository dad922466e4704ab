/*
 * The pool is a stack: release pushes the element after resetting it, and acquire pops the most
 * recently released one. When the pool is empty, acquire creates a new element instead.
 */
package com.mirarix.dev784404.app1071020;

/**
 * A pool of elements: hands out a pooled element, or a new one when the pool is empty, and takes
 * elements back after releasing them.
 */
public abstract class ElementCache {
    private Object[] elements;
    private int count;

    protected abstract Object[] newArray(int length);

    protected abstract Object createElement();

    /** Resets an element before it goes back into the pool. */
    protected abstract void releaseElement(Object o);

    public Object acquire() {
        if (count == 0)
            return createElement();

        Object element = elements[--count];
        // Clears the slot so the pool keeps no reference to an element it has handed out.
        elements[count] = null;
        return element;
    }

    public void release(Object element) {
        releaseElement(element);
        if ((elements == null) || (count == elements.length)) {
            // Grows when there is no array yet or it is full, to 2*count+1 slots: capacities run
            // 1, 3, 7, 15, and the live entries are copied across.
            Object[] grown = newArray(2 * count + 1);
            if (elements != null)
                System.arraycopy(elements, 0, grown, 0, count);
            elements = grown;
        }
        elements[count++] = element;
    }
}
