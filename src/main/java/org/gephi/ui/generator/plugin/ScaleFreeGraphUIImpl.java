/*
 * Connects a ScaleFreeGraph generator to the panel: setup copies the generator's node count, edges
 * per node and seed into the fields, getPanel wraps the panel for display, and unsetup parses the
 * fields back into the generator. unsetup needs setup to have run first, since it uses both the
 * stored generator and the panel, and it then drops the panel so the next use builds a new one.
 */
package org.gephi.ui.generator.plugin;

import javax.swing.JPanel;

import org.gephi.io.generator.plugin.ScaleFreeGraph;
import org.gephi.io.generator.plugin.ScaleFreeGraphUI;
import org.gephi.io.generator.spi.Generator;

public class ScaleFreeGraphUIImpl implements ScaleFreeGraphUI {

    private ScaleFreeGraphPanel panel;
    private ScaleFreeGraph scaleFreeGraph;

    @Override
    public JPanel getPanel() {
        if (panel == null) {
            panel = new ScaleFreeGraphPanel();
        }
        return ScaleFreeGraphPanel.createValidationPanel(panel);
    }

    @Override
    public void setup(Generator generator) {
        // The generator must be a ScaleFreeGraph or this cast throws ClassCastException.
        this.scaleFreeGraph = (ScaleFreeGraph) generator;
        if (panel == null) {
            panel = new ScaleFreeGraphPanel();
        }
        panel.nodeField.setText(String.valueOf(scaleFreeGraph.getNumberOfNodes()));
        panel.edgeField.setText(String.valueOf(scaleFreeGraph.getEdgesPerNode()));
        // A null seed is shown as an empty field.
        panel.seedField.setText(scaleFreeGraph.getSeed() != null ? String.valueOf(scaleFreeGraph.getSeed()) : "");
    }

    @Override
    public void unsetup() {
        // Integer.parseInt throws NumberFormatException if the text isn't an int.
        scaleFreeGraph.setNumberOfNodes(Integer.parseInt(panel.nodeField.getText()));
        scaleFreeGraph.setEdgesPerNode(Integer.parseInt(panel.edgeField.getText()));
        String seed = panel.seedField.getText().trim();
        // Blank seed text maps back to a null seed.
        scaleFreeGraph.setSeed(seed.isEmpty() ? null : Long.parseLong(seed));
        panel = null;
    }
}
