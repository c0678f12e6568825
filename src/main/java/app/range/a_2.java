package app.range;

/**
 * A closed range: it holds every value from its start to its end, both included.
 */
public interface a_2 {
    Comparable getStart();

    Comparable getEndInclusive();
}
