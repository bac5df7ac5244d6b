// Stand-in for BoomMenu's PiecePlaceEnum: how many ham buttons a BoomMenuButton holds.
package com.nightonke.boommenu.Piece;

public enum PiecePlaceEnum {
    HAM_1(1), HAM_2(2), HAM_3(3), HAM_4(4), HAM_5(5), HAM_6(6);

    private final int mPieceNumber;

    PiecePlaceEnum(int pieceNumber) {
        mPieceNumber = pieceNumber;
    }

    public int pieceNumber() {
        return mPieceNumber;
    }
}
