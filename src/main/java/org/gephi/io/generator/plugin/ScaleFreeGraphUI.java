package org.gephi.io.generator.plugin;

import javax.swing.JPanel;

import org.gephi.io.generator.spi.Generator;

/**
 * Settings form of a ScaleFreeGraph: setup loads the generator into the form, getPanel returns
 * the form to show and unsetup writes the values back.
 */
public interface ScaleFreeGraphUI {

    JPanel getPanel();

    void setup(Generator generator);

    /**
     * Writes the form's current values back into the generator passed to setup.
     */
    void unsetup();
}
