package org.gephi.ui.generator.plugin;

import javax.swing.SwingUtilities;

import org.gephi.io.generator.plugin.ScaleFreeGraph;
import org.gephi.io.generator.plugin.ScaleFreeGraphUI;
import org.netbeans.validation.api.ui.swing.ValidationPanel;

/**
 * Example host program: loads a ScaleFreeGraph into the form, shows it in an OK/Cancel dialog
 * whose OK is disabled while the form reports a problem, and prints the generator's values after
 * OK.
 */
public class ScaleFreeGraphExample {

    public static void main(final String[] args) throws Exception {
        // The form and dialog are built on Swing's event thread. invokeAndWait keeps main waiting
        // until the dialog closes.
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                final ScaleFreeGraph graph = new ScaleFreeGraph();
                final ScaleFreeGraphUI ui = new ScaleFreeGraphUIImpl();
                ui.setup(graph);
                // The cast gives access to the panel's OK/Cancel dialog, which keeps OK disabled
                // while a problem stands.
                final ValidationPanel panel = (ValidationPanel) ui.getPanel();
                if (panel.showOkCancelDialog("Scale-free graph")) {
                    // Values are written back only after OK. Cancel skips unsetup.
                    ui.unsetup();
                    System.out.println("Nodes: " + graph.getNumberOfNodes()
                            + ", edges per node: " + graph.getEdgesPerNode()
                            + ", seed: " + (graph.getSeed() != null ? graph.getSeed() : "none"));
                } else {
                    System.out.println("Cancelled");
                }
            }
        });
    }
}
