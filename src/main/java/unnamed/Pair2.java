/*
 * Immutable two-value tuple created through of(), with value equality and hashing that tolerate
 * null members.
 */
package unnamed;

/**
 * 元组
 */
public final class Pair2<A, B> {
    private final A first;
    private final B second;

    private Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair2<A, B> of(A a, B b) {
        return new Pair2<>(a, b);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        // The class is compared exactly, so subclasses would never match, and since Pair2 is final
        // this behaves like an instanceof check.
        if (Pair2.class != o.getClass())
            return false;
        Pair2 other = (Pair2) o;
        // A null member equals only a null member; otherwise the member's own equals decides, so
        // equal pairs hash alike below.
        if (first == null) {
            if (other.first != null)
                return false;
        } else if (!first.equals(other.first))
            return false;
        if (second == null) {
            if (other.second != null)
                return false;
        } else if (!second.equals(other.second))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes combine as 31*(31+h1)+h2, with null counted as 0; e.g. member hashes 2 and 5 give
        // 33*31+5 = 1028.
        int result = 31 + (first == null ? 0 : first.hashCode());
        return 31 * result + (second == null ? 0 : second.hashCode());
    }

    public B getSecond() {
        return second;
    }

    public A getFirst() {
        return first;
    }
}
