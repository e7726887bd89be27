package org.gephi.io.generator.plugin;

import org.gephi.io.generator.spi.Generator;

/**
 * Settings of a scale-free graph generator: the node count, the edges each new node adds and an
 * optional seed (null for none).
 */
public class ScaleFreeGraph implements Generator {

    private int numberOfNodes = 50;
    private int edgesPerNode = 1;
    /**
     * Null means no seed. The form shows it as an empty field and writes a blank field back as
     * null. The setters accept any value.
     */
    private Long seed;

    public int getNumberOfNodes() {
        return numberOfNodes;
    }

    public void setNumberOfNodes(int numberOfNodes) {
        this.numberOfNodes = numberOfNodes;
    }

    public int getEdgesPerNode() {
        return edgesPerNode;
    }

    public void setEdgesPerNode(int edgesPerNode) {
        this.edgesPerNode = edgesPerNode;
    }

    public Long getSeed() {
        return seed;
    }

    public void setSeed(Long seed) {
        this.seed = seed;
    }
}
