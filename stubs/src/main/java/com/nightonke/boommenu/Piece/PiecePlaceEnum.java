// Stand-in for BoomMenu's PiecePlaceEnum: how many ham buttons a BoomMenuButton holds.
package com.nightonke.boommenu.Piece;

public enum PiecePlaceEnum {
    HAM_4;

    public int pieceNumber() {
        return 4;
    }
}
