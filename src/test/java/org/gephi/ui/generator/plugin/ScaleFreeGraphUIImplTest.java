/*
 * Tests ScaleFreeGraphUIImpl the way a host runs it: setup loads a ScaleFreeGraph into the form,
 * getPanel returns a ValidationPanel wrapping that form, edits go straight into the form's fields
 * and unsetup writes them back to the same generator. Every test body runs inside onEdt, and the
 * form is found by searching the ValidationPanel's direct children.
 */
package org.gephi.ui.generator.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;
import javax.swing.SwingUtilities;

import org.gephi.io.generator.plugin.ScaleFreeGraph;
import org.junit.Test;
import org.netbeans.validation.api.ui.swing.ValidationPanel;

/**
 * The three jobs as a host program runs them on Swing's event thread: setup, getPanel, the
 * user's edits, unsetup.
 */
public class ScaleFreeGraphUIImplTest {

    /** Runs the action on Swing's event thread, as the validation library requires. */
    static void onEdt(final Runnable action) throws Throwable {
        try {
            SwingUtilities.invokeAndWait(action);
        } catch (final InvocationTargetException e) {
            // Rethrows the action's own failure, such as an AssertionError, instead of the
            // wrapper, so JUnit reports the assertion that failed.
            throw e.getCause();
        }
    }

    private static ScaleFreeGraph graph(final int nodes, final int edges, final Long seed) {
        final ScaleFreeGraph graph = new ScaleFreeGraph();
        graph.setNumberOfNodes(nodes);
        graph.setEdgesPerNode(edges);
        graph.setSeed(seed);
        return graph;
    }

    private static ScaleFreeGraphPanel form(final ValidationPanel validationPanel) {
        // Only direct children are searched; a form nested deeper ends in the AssertionError
        // below.
        for (final Component component : validationPanel.getComponents()) {
            if (component instanceof ScaleFreeGraphPanel) {
                return (ScaleFreeGraphPanel) component;
            }
        }
        throw new AssertionError("no form in the validation panel");
    }

    @Test
    public void loadShowsTheGeneratorsValuesAndNoSeedAsEmpty() throws Throwable {
        onEdt(() -> {
            final ScaleFreeGraphUIImpl ui = new ScaleFreeGraphUIImpl();
            ui.setup(graph(30, 3, 7L));
            final ScaleFreeGraphPanel form = form((ValidationPanel) ui.getPanel());
            assertEquals("30", form.nodeField.getText());
            assertEquals("3", form.edgeField.getText());
            assertEquals("7", form.seedField.getText());

            // A second setup on the same ui refills the form taken from the first getPanel, and a
            // null seed shows as empty text.
            ui.setup(new ScaleFreeGraph());
            assertEquals("", form.seedField.getText());
        });
    }

    @Test
    public void checkReportsFewerThanTwoNodesByFieldName() throws Throwable {
        onEdt(() -> {
            final ScaleFreeGraphUIImpl ui = new ScaleFreeGraphUIImpl();
            ui.setup(new ScaleFreeGraph());
            final ValidationPanel validationPanel = (ValidationPanel) ui.getPanel();
            // The default generator, 50 nodes and 1 edge per node, passes every rule.
            assertNull(validationPanel.getProblem());
            // 1 node fails and 2 passes, so the minimum of 2 is inclusive.
            form(validationPanel).nodeField.setText("1");
            assertEquals("Number of nodes must be at least 2", validationPanel.getProblem().getMessage());
            form(validationPanel).nodeField.setText("2");
            assertNull(validationPanel.getProblem());
        });
    }

    @Test
    public void applyWritesTheValuesBackAndABlankSeedAsNull() throws Throwable {
        onEdt(() -> {
            final ScaleFreeGraph graph = graph(30, 3, 7L);
            final ScaleFreeGraphUIImpl ui = new ScaleFreeGraphUIImpl();
            ui.setup(graph);
            final ScaleFreeGraphPanel form = form((ValidationPanel) ui.getPanel());
            form.nodeField.setText("12");
            form.edgeField.setText("4");
            // A whitespace-only seed counts as blank and is written back as null.
            form.seedField.setText("  ");
            ui.unsetup();
            // 12 nodes and 4 edges per node meet every rule, since 4 is below 12.
            assertEquals(12, graph.getNumberOfNodes());
            assertEquals(4, graph.getEdgesPerNode());
            assertNull(graph.getSeed());
        });
    }
}
