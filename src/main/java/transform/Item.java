package transform;

/**
 * One element of a data source, converted by a Transformer.
 */
public interface Item {}
