/*
 * Mutable holder for one W value; the no-argument constructor leaves it null.
 */
package fr.veldafen.internaltools.lang;

public class NsWrapper<W> {

	public NsWrapper(){
		this(null);
	}

	public NsWrapper(W w){
		setWrapped(w);
	}

	public W w;

	public W getWrapped() {
		return w;
	}

	public void setWrapped(W w) {
		this.w = w;
	}
}
