package org.gephi.io.generator.spi;

/**
 * A graph generator whose settings a form can load and write back.
 */
public interface Generator {
}
