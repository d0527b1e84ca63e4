/*
 * Enumerates mouse cursor kinds, from Auto and Default through resize directions such as NResize
 * or ColResize to ZoomIn and ZoomOut.
 */
package fr.veldafen.tools.cursors;

import fr.veldafen.copyright.NsCopyright;

@NsCopyright
public enum NsCursor {
    Auto,
    Default,
    None,
    ContextMenu,
    Help,
    Pointer,
    Progress,
    Wait,
    Cell,
    Crosshair,
    Text,
    VerticalText,
    Alias,
    Copy,
    Move,
    NoDrop,
    NotAllowed,
    EResize,
    NResize,
    NeResize,
    NwResize,
    SResize,
    SeResize,
    SwResize,
    WResize,
    EwResize,
    NsResize,
    NeswResize,
    NwseResize,
    ColResize,
    RowResize,
    AllScroll,
    ZoomIn,
    ZoomOut;
}
