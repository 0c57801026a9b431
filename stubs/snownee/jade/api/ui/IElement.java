// Stand-in for Jade's IElement: a tooltip element other than a text line.
package snownee.jade.api.ui;

public interface IElement {
}
