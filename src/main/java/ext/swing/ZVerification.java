/*
 * Contract for components that report whether their current content is valid.
 */
package ext.swing;

public interface ZVerification
{
	public boolean verify();
}
