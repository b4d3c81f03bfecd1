/*
 * Runs a fixed, straight-line sequence of AND, OR, XOR and AND-NOT steps over many fields of one
 * shared zzai object, reached through the aqF reference that the constructor stores. The fields
 * act both as inputs and as scratch storage, and several chains end by XOR-ing their result back
 * into a field that later chains read as a mask. Because the operators act bitwise, each bit
 * position is worked out on its own, but the order of assignments decides which value every read
 * sees. There are no branches, loops or allocations, so one call always performs the same sequence
 * of field reads and writes.
 */
package com.google.android.gms.internal;

final class zzai$zzi implements zzai$zza {
    /**
     * The zzai object that c reads and rewrites. The constructor stores the reference directly, so
     * changes that c makes are seen through any other reference to the same object.
     */
    final zzai aqF;

    /**
     * Keeps the caller's zzai for later calls to c. Nothing is checked here, so a null state only
     * fails, with a NullPointerException, at the first field access inside c.
     */
    zzai$zzi(zzai state) {
        this.aqF = state;
    }

    // Mixes the shared state words in place; the arguments are not used.
    @Override
    public void c(byte[] value, byte[] key) {
        // The opening steps fold apM into anX and then into apb, and the anA, aok and aop chain
        // that follows ends by XOR-ing into anL. The updated anL is then a mask for many later
        // lines, so moving any of these first lines changes the values built from anL further
        // down.
        this.aqF.anX = this.aqF.apM ^ this.aqF.anX;
        this.aqF.apb = this.aqF.anX ^ this.aqF.apb;
        this.aqF.apb = this.aqF.anc | this.aqF.apb;
        this.aqF.apA = this.aqF.anA | this.aqF.apA;
        this.aqF.apA = this.aqF.aok ^ this.aqF.apA;
        this.aqF.aop = this.aqF.apA ^ this.aqF.aop;
        this.aqF.anL = this.aqF.aop ^ this.aqF.anL;
        // From here on aop, apA, aok and anX are overwritten with temporaries built from anL, amR
        // and anT, so their values from before the call are lost. For example, anX was XOR-updated
        // on the first line and read once by apb, and it is now replaced by aok ^ anT. Any step
        // that needs an old value has to read it before these assignments.
        this.aqF.aop = this.aqF.amR & this.aqF.anL;
        this.aqF.apA = this.aqF.aop ^ this.aqF.anT;
        this.aqF.aok = this.aqF.anL ^ this.aqF.amR;
        this.aqF.anX = this.aqF.aok ^ this.aqF.anT;
        this.aqF.apM = this.aqF.aok & ~this.aqF.anv;
        this.aqF.apM = this.aqF.anX ^ this.aqF.apM;
        this.aqF.aoe = this.aqF.anT & this.aqF.aok;
        this.aqF.aoe = this.aqF.anv & ~this.aqF.aoe;
        this.aqF.anY = this.aqF.anL | this.aqF.amR;
        this.aqF.aof = this.aqF.anY ^ this.aqF.aof;
        this.aqF.apo = this.aqF.aof ^ this.aqF.apo;
        this.aqF.aoM = this.aqF.anL ^ this.aqF.aoM;
        this.aqF.aof = this.aqF.anv & ~this.aqF.aoM;
        this.aqF.anY = this.aqF.amR & ~this.aqF.anL;
        this.aqF.apQ = this.aqF.anY ^ this.aqF.apQ;
        this.aqF.apq = this.aqF.apQ & this.aqF.anv;
        this.aqF.apq = this.aqF.anX ^ this.aqF.apq;
        this.aqF.aoF = this.aqF.amR & ~this.aqF.anY;
        this.aqF.apn = this.aqF.anT & ~this.aqF.aoF;
        this.aqF.apn = this.aqF.aop ^ this.aqF.apn;
        this.aqF.aoT = this.aqF.aoF ^ this.aqF.aoT;
        this.aqF.aoN = this.aqF.aoT ^ this.aqF.aoN;
        this.aqF.aoT = this.aqF.anT & ~this.aqF.anY;
        this.aqF.aoT = this.aqF.anY ^ this.aqF.aoT;
        this.aqF.aoT = this.aqF.aoT & this.aqF.anv;
        this.aqF.aoT = this.aqF.anX ^ this.aqF.aoT;
        // aop is rebuilt twice in a row, first as anT & anY feeding aof, then as anT & ~anY
        // feeding its own chain. The XOR into aof has to happen before aop is overwritten, or aof
        // would take in the wrong half.
        this.aqF.aop = this.aqF.anT & this.aqF.anY;
        this.aqF.aof = this.aqF.aop ^ this.aqF.aof;
        this.aqF.aop = this.aqF.anT & ~this.aqF.anY;
        this.aqF.aop = this.aqF.anL ^ this.aqF.aop;
        this.aqF.aop = this.aqF.anv & ~this.aqF.aop;
        this.aqF.aop = this.aqF.apn ^ this.aqF.aop;
        this.aqF.apn = this.aqF.anL & ~this.aqF.amR;
        this.aqF.aot = this.aqF.apn | this.aqF.amR;
        this.aqF.aot = this.aqF.anT & this.aqF.aot;
        this.aqF.aot = this.aqF.aok ^ this.aqF.aot;
        this.aqF.aot = this.aqF.anv & this.aqF.aot;
        this.aqF.aot = this.aqF.apA ^ this.aqF.aot;
        this.aqF.apA = this.aqF.anT & this.aqF.apn;
        this.aqF.apA = this.aqF.anL ^ this.aqF.apA;
        this.aqF.aoe = this.aqF.apA ^ this.aqF.aoe;
        this.aqF.aok = this.aqF.anv & ~this.aqF.apA;
        this.aqF.aok = this.aqF.anX ^ this.aqF.aok;
        this.aqF.anX = this.aqF.anT & this.aqF.apn;
        this.aqF.anX = this.aqF.anX & this.aqF.anv;
        this.aqF.apY = this.aqF.apn ^ this.aqF.apY;
        this.aqF.aoz = this.aqF.apY & ~this.aqF.anv;
        this.aqF.aoz = this.aqF.aoM ^ this.aqF.aoz;
        this.aqF.apY = this.aqF.anv | this.aqF.apY;
        this.aqF.apY = this.aqF.apQ ^ this.aqF.apY;
        this.aqF.aoM = this.aqF.anT & this.aqF.apn;
        this.aqF.aoM = this.aqF.anY ^ this.aqF.aoM;
        this.aqF.aoM = this.aqF.anv | this.aqF.aoM;
        this.aqF.aoM = this.aqF.apA ^ this.aqF.aoM;
        this.aqF.apA = this.aqF.anT & ~this.aqF.apn;
        this.aqF.apA = this.aqF.apn ^ this.aqF.apA;
        this.aqF.apA = this.aqF.anv & this.aqF.apA;
        this.aqF.apA = this.aqF.anL ^ this.aqF.apA;
        this.aqF.apn = this.aqF.anT & this.aqF.apn;
        this.aqF.apn = this.aqF.amR ^ this.aqF.apn;
        this.aqF.apn = this.aqF.anv | this.aqF.apn;
        this.aqF.apn = this.aqF.apQ ^ this.aqF.apn;
        this.aqF.apQ = this.aqF.anT & this.aqF.anL;
        this.aqF.apQ = this.aqF.aoF ^ this.aqF.apQ;
        this.aqF.anX = this.aqF.apQ ^ this.aqF.anX;
        this.aqF.apQ = this.aqF.ank & this.aqF.anA;
        this.aqF.apZ = this.aqF.apQ ^ this.aqF.apZ;
        this.aqF.apZ = this.aqF.anW & this.aqF.apZ;
        this.aqF.apZ = this.aqF.aoG ^ this.aqF.apZ;
        this.aqF.apu = this.aqF.apZ ^ this.aqF.apu;
        this.aqF.apZ = this.aqF.apQ & ~this.aqF.ans;
        this.aqF.apZ = this.aqF.aoU ^ this.aqF.apZ;
        this.aqF.apZ = this.aqF.anW & ~this.aqF.apZ;
        this.aqF.apZ = this.aqF.aoZ ^ this.aqF.apZ;
        this.aqF.apZ = this.aqF.amU | this.aqF.apZ;
        this.aqF.apZ = this.aqF.apL ^ this.aqF.apZ;
        this.aqF.apV = this.aqF.apZ ^ this.aqF.apV;
        this.aqF.anD = this.aqF.apV ^ this.aqF.anD;
        this.aqF.aoN = this.aqF.anD & ~this.aqF.aoN;
        this.aqF.aoN = this.aqF.aoM ^ this.aqF.aoN;
        this.aqF.aoN = this.aqF.aoN & this.aqF.aob;
        this.aqF.aof = this.aqF.anD & ~this.aqF.aof;
        this.aqF.aof = this.aqF.aoe ^ this.aqF.aof;
        this.aqF.aoe = this.aqF.amS | this.aqF.anD;
        this.aqF.aoe = this.aqF.apf ^ this.aqF.aoe;
        this.aqF.aoe = this.aqF.anf | this.aqF.aoe;
        this.aqF.aoM = this.aqF.anD & this.aqF.anZ;
        this.aqF.aoM = this.aqF.amS ^ this.aqF.aoM;
        this.aqF.aoM = this.aqF.anf | this.aqF.aoM;
        this.aqF.amS = this.aqF.apG & ~this.aqF.anD;
        this.aqF.amS = this.aqF.aoq ^ this.aqF.amS;
        this.aqF.aoM = this.aqF.amS ^ this.aqF.aoM;
        this.aqF.aoM = this.aqF.aoM & ~this.aqF.amX;
        // From here several fields, including aoP, aoH, apd, aog, apt, aor, anV, aoX and apg, are
        // each combined with anD using their own previous contents (x | anD or x & ~anD) before
        // being folded into other results. Their values on entry to c therefore feed directly into
        // the output.
        this.aqF.aoP = this.aqF.aoP | this.aqF.anD;
        this.aqF.aoP = this.aqF.anN ^ this.aqF.aoP;
        this.aqF.aoP = this.aqF.anf | this.aqF.aoP;
        this.aqF.aop = this.aqF.anD & this.aqF.aop;
        this.aqF.aop = this.aqF.apY ^ this.aqF.aop;
        this.aqF.aoH = this.aqF.aoH & ~this.aqF.anD;
        this.aqF.aoH = this.aqF.aoq ^ this.aqF.aoH;
        this.aqF.aon = this.aqF.aoH ^ this.aqF.aon;
        this.aqF.apd = this.aqF.apd & ~this.aqF.anD;
        this.aqF.apd = this.aqF.anv ^ this.aqF.apd;
        this.aqF.apd = this.aqF.apd & ~this.aqF.anf;
        this.aqF.aog = this.aqF.aog & ~this.aqF.anD;
        this.aqF.aog = this.aqF.anf | this.aqF.aog;
        this.aqF.apo = this.aqF.anD & ~this.aqF.apo;
        this.aqF.apo = this.aqF.anX ^ this.aqF.apo;
        this.aqF.apo = this.aqF.aob & ~this.aqF.apo;
        this.aqF.apo = this.aqF.aof ^ this.aqF.apo;
        this.aqF.aoa = this.aqF.apo ^ this.aqF.aoa;
        this.aqF.aou = this.aqF.aou ^ this.aqF.anD;
        this.aqF.apF = this.aqF.aou ^ this.aqF.apF;
        this.aqF.apA = this.aqF.anD & ~this.aqF.apA;
        this.aqF.apA = this.aqF.aok ^ this.aqF.apA;
        this.aqF.aoN = this.aqF.apA ^ this.aqF.aoN;
        this.aqF.ana = this.aqF.aoN ^ this.aqF.ana;
        this.aqF.apg = this.aqF.apg & ~this.aqF.anD;
        this.aqF.apg = this.aqF.apf ^ this.aqF.apg;
        this.aqF.aoe = this.aqF.apg ^ this.aqF.aoe;
        this.aqF.aoe = this.aqF.aoe & ~this.aqF.amX;
        this.aqF.aoe = this.aqF.apF ^ this.aqF.aoe;
        this.aqF.aoJ = this.aqF.aoe ^ this.aqF.aoJ;
        this.aqF.aoe = this.aqF.apv | this.aqF.aoJ;
        this.aqF.apq = this.aqF.anD & this.aqF.apq;
        this.aqF.apq = this.aqF.aoT ^ this.aqF.apq;
        this.aqF.apq = this.aqF.aob & ~this.aqF.apq;
        this.aqF.aoh = this.aqF.anD & this.aqF.aoh;
        this.aqF.aoh = this.aqF.anf | this.aqF.aoh;
        this.aqF.aoz = this.aqF.anD & ~this.aqF.aoz;
        this.aqF.aoz = this.aqF.aot ^ this.aqF.aoz;
        this.aqF.aoz = this.aqF.aob & this.aqF.aoz;
        this.aqF.aoz = this.aqF.aop ^ this.aqF.aoz;
        this.aqF.api = this.aqF.aoz ^ this.aqF.api;
        this.aqF.apn = this.aqF.anD & ~this.aqF.apn;
        this.aqF.apn = this.aqF.apM ^ this.aqF.apn;
        this.aqF.apq = this.aqF.apn ^ this.aqF.apq;
        this.aqF.apq = this.aqF.apq ^ this.aqF.anc;
        this.aqF.apt = this.aqF.apt & ~this.aqF.anD;
        this.aqF.apt = this.aqF.anv ^ this.aqF.apt;
        this.aqF.apd = this.aqF.apt ^ this.aqF.apd;
        this.aqF.apd = this.aqF.amX | this.aqF.apd;
        this.aqF.apd = this.aqF.aon ^ this.aqF.apd;
        this.aqF.anu = this.aqF.apd ^ this.aqF.anu;
        this.aqF.apd = this.aqF.aoa | this.aqF.anu;
        this.aqF.aon = this.aqF.aoa | this.aqF.anu;
        this.aqF.aon = this.aqF.anu ^ this.aqF.aon;
        this.aqF.apt = this.aqF.anu & ~this.aqF.aoa;
        this.aqF.apn = this.aqF.anu & ~this.aqF.aoa;
        this.aqF.apM = this.aqF.anu & ~this.aqF.aoa;
        this.aqF.aor = this.aqF.aor | this.aqF.anD;
        this.aqF.aor = this.aqF.apG ^ this.aqF.aor;
        this.aqF.aoP = this.aqF.aor ^ this.aqF.aoP;
        this.aqF.anV = this.aqF.anV | this.aqF.anD;
        this.aqF.aoh = this.aqF.anV ^ this.aqF.aoh;
        this.aqF.aoh = this.aqF.amX | this.aqF.aoh;
        this.aqF.aoh = this.aqF.aoP ^ this.aqF.aoh;
        this.aqF.anU = this.aqF.aoh ^ this.aqF.anU;
        this.aqF.aoh = this.aqF.anU & ~this.aqF.anE;
        this.aqF.aoX = this.aqF.aoX | this.aqF.anD;
        this.aqF.aoX = this.aqF.anN ^ this.aqF.aoX;
        this.aqF.aog = this.aqF.aoX ^ this.aqF.aog;
        this.aqF.aoM = this.aqF.aog ^ this.aqF.aoM;
        this.aqF.anQ = this.aqF.aoM ^ this.aqF.anQ;
        this.aqF.aoM = this.aqF.api & ~this.aqF.anQ;
        this.aqF.aog = this.aqF.apQ & ~this.aqF.ans;
        this.aqF.aog = this.aqF.anW & this.aqF.aog;
        this.aqF.apQ = this.aqF.apQ & ~this.aqF.ans;
        this.aqF.apQ = this.aqF.aoK ^ this.aqF.apQ;
        this.aqF.aog = this.aqF.apQ ^ this.aqF.aog;
        this.aqF.aog = this.aqF.amU | this.aqF.aog;
        this.aqF.aog = this.aqF.apX ^ this.aqF.aog;
        this.aqF.apb = this.aqF.aog ^ this.aqF.apb;
        this.aqF.anp = this.aqF.apb ^ this.aqF.anp;
        this.aqF.apb = this.aqF.apw | this.aqF.anp;
        this.aqF.aog = this.aqF.amT | this.aqF.anp;
        this.aqF.apX = this.aqF.aog & ~this.aqF.apK;
        this.aqF.apQ = this.aqF.apw | this.aqF.aog;
        this.aqF.aoK = this.aqF.aog & ~this.aqF.apK;
        this.aqF.aoX = this.aqF.aog & ~this.aqF.amT;
        this.aqF.anN = this.aqF.apK | this.aqF.aog;
        this.aqF.aoP = this.aqF.anp ^ this.aqF.amT;
        this.aqF.anV = this.aqF.apK | this.aqF.aoP;
        this.aqF.anV = this.aqF.anp ^ this.aqF.anV;
        this.aqF.aor = this.aqF.aoP & ~this.aqF.apw;
        this.aqF.apa = this.aqF.aoP ^ this.aqF.apa;
        this.aqF.apa = this.aqF.apa & ~this.aqF.apw;
        this.aqF.apa = this.aqF.anV ^ this.aqF.apa;
        // With the next line this gives (apK | aoP) ^ aoP, which equals apK & ~aoP. Example: apK=1
        // and aoP=0 gives 1; apK=1 and aoP=1 gives 1 ^ 1 = 0.
        this.aqF.anV = this.aqF.apK | this.aqF.aoP;
        this.aqF.anV = this.aqF.aoP ^ this.aqF.anV;
        this.aqF.apQ = this.aqF.anV ^ this.aqF.apQ;
        this.aqF.apQ = this.aqF.anx | this.aqF.apQ;
        this.aqF.apQ = this.aqF.apa ^ this.aqF.apQ;
        this.aqF.apQ = this.aqF.apQ & ~this.aqF.anF;
        this.aqF.apa = this.aqF.aoP ^ this.aqF.apK;
        this.aqF.anV = this.aqF.anh & this.aqF.anp;
        this.aqF.apG = this.aqF.anp ^ this.aqF.anx;
        this.aqF.aoz = this.aqF.apG ^ this.aqF.anh;
        this.aqF.aop = this.aqF.anx | this.aqF.anp;
        this.aqF.aot = this.aqF.anh & ~this.aqF.aop;
        this.aqF.apP = this.aqF.aot ^ this.aqF.apP;
        this.aqF.apP = this.aqF.amZ & ~this.aqF.apP;
        this.aqF.aop = this.aqF.anh & ~this.aqF.aop;
        this.aqF.aot = this.aqF.anp & ~this.aqF.amT;
        this.aqF.aoT = this.aqF.aot & ~this.aqF.apK;
        this.aqF.aoT = this.aqF.aoX ^ this.aqF.aoT;
        this.aqF.aoT = this.aqF.apw | this.aqF.aoT;
        this.aqF.aoK = this.aqF.aot ^ this.aqF.aoK;
        this.aqF.aoK = this.aqF.aoK & ~this.aqF.apw;
        this.aqF.apF = this.aqF.aot & ~this.aqF.apK;
        this.aqF.apF = this.aqF.anp ^ this.aqF.apF;
        this.aqF.aoT = this.aqF.apF ^ this.aqF.aoT;
        this.aqF.aot = this.aqF.aot & ~this.aqF.apK;
        this.aqF.aot = this.aqF.aoP ^ this.aqF.aot;
        this.aqF.aoO = this.aqF.aot ^ this.aqF.aoO;
        this.aqF.aoO = this.aqF.aoO & ~this.aqF.anx;
        this.aqF.aoO = this.aqF.aoT ^ this.aqF.aoO;
        this.aqF.aoO = this.aqF.aoO | this.aqF.anF;
        this.aqF.aoT = this.aqF.anp & this.aqF.amT;
        this.aqF.aot = this.aqF.amT & ~this.aqF.aoT;
        this.aqF.aoP = this.aqF.apK | this.aqF.aot;
        this.aqF.aoP = this.aqF.aoX ^ this.aqF.aoP;
        this.aqF.aoP = this.aqF.aoP & ~this.aqF.apw;
        this.aqF.aoX = this.aqF.apK | this.aqF.aot;
        this.aqF.apb = this.aqF.aoX ^ this.aqF.apb;
        this.aqF.apb = this.aqF.apb & ~this.aqF.anx;
        this.aqF.aoX = this.aqF.apw | this.aqF.aoX;
        this.aqF.aoX = this.aqF.apa ^ this.aqF.aoX;
        this.aqF.anN = this.aqF.aot ^ this.aqF.anN;
        this.aqF.aor = this.aqF.anN ^ this.aqF.aor;
        this.aqF.aor = this.aqF.aor & ~this.aqF.anx;
        this.aqF.anN = this.aqF.anN & ~this.aqF.apw;
        this.aqF.anN = this.aqF.anp ^ this.aqF.anN;
        this.aqF.aor = this.aqF.anN ^ this.aqF.aor;
        this.aqF.aor = this.aqF.anF | this.aqF.aor;
        // With the next line anN becomes aoT ^ (aoT & ~apK), which equals aoT & apK. Example:
        // aoT=1 and apK=0 gives 1 ^ 1 = 0, while aoT=1 and apK=1 gives 1 ^ 0 = 1.
        this.aqF.anN = this.aqF.aoT & ~this.aqF.apK;
        this.aqF.anN = this.aqF.aoT ^ this.aqF.anN;
        this.aqF.anN = this.aqF.anN & ~this.aqF.apw;
        this.aqF.apX = this.aqF.aoT ^ this.aqF.apX;
        this.aqF.apX = this.aqF.apX ^ this.aqF.apw;
        this.aqF.aot = this.aqF.apK | this.aqF.aoT;
        this.aqF.aot = this.aqF.aog ^ this.aqF.aot;
        this.aqF.aoK = this.aqF.aot ^ this.aqF.aoK;
        this.aqF.aoT = this.aqF.aoT & ~this.aqF.apK;
        this.aqF.aoT = this.aqF.anp ^ this.aqF.aoT;
        this.aqF.anN = this.aqF.aoT ^ this.aqF.anN;
        this.aqF.anN = this.aqF.anN & ~this.aqF.anx;
        this.aqF.anN = this.aqF.apX ^ this.aqF.anN;
        this.aqF.aor = this.aqF.anN ^ this.aqF.aor;
        this.aqF.ank = this.aqF.aor ^ this.aqF.ank;
        this.aqF.aor = this.aqF.amT & ~this.aqF.anp;
        this.aqF.aoR = this.aqF.aor ^ this.aqF.aoR;
        this.aqF.apm = this.aqF.aoR ^ this.aqF.apm;
        this.aqF.apm = this.aqF.anx | this.aqF.apm;
        this.aqF.apm = this.aqF.aoK ^ this.aqF.apm;
        this.aqF.aoO = this.aqF.apm ^ this.aqF.aoO;
        this.aqF.aoC = this.aqF.aoO ^ this.aqF.aoC;
        this.aqF.aoO = this.aqF.aoC | this.aqF.aoJ;
        this.aqF.apm = this.aqF.aoJ & ~this.aqF.aoC;
        this.aqF.aoK = this.aqF.aoC | this.aqF.aoJ;
        this.aqF.anN = this.aqF.apv & this.aqF.aoK;
        this.aqF.anN = this.aqF.apm ^ this.aqF.anN;
        this.aqF.anN = this.aqF.ana | this.aqF.anN;
        this.aqF.aoK = this.aqF.aoK & ~this.aqF.ana;
        this.aqF.apX = this.aqF.aoJ & ~this.aqF.aoC;
        this.aqF.aoT = this.aqF.aoC | this.aqF.aoJ;
        this.aqF.aot = this.aqF.aoC | this.aqF.aoJ;
        this.aqF.aog = this.aqF.aoC | this.aqF.aoJ;
        this.aqF.aog = this.aqF.aoJ ^ this.aqF.aog;
        this.aqF.aoP = this.aqF.aoR ^ this.aqF.aoP;
        this.aqF.aoP = this.aqF.aoP ^ this.aqF.anx;
        this.aqF.apQ = this.aqF.aoP ^ this.aqF.apQ;
        this.aqF.anC = this.aqF.apQ ^ this.aqF.anC;
        this.aqF.apQ = this.aqF.anC ^ this.aqF.anu;
        this.aqF.apn = this.aqF.apQ ^ this.aqF.apn;
        this.aqF.aoP = this.aqF.apQ & ~this.aqF.aoa;
        this.aqF.aoP = this.aqF.anC ^ this.aqF.aoP;
        this.aqF.aoR = this.aqF.apQ ^ this.aqF.aoa;
        this.aqF.apa = this.aqF.anC & this.aqF.anu;
        this.aqF.apd = this.aqF.apa ^ this.aqF.apd;
        this.aqF.apa = this.aqF.anu & ~this.aqF.anC;
        this.aqF.apF = this.aqF.anu & ~this.aqF.apa;
        this.aqF.apg = this.aqF.apa & ~this.aqF.aoa;
        this.aqF.apg = this.aqF.anu ^ this.aqF.apg;
        this.aqF.apf = this.aqF.apa ^ this.aqF.aoa;
        this.aqF.aoN = this.aqF.apa & ~this.aqF.aoa;
        this.aqF.aoN = this.aqF.anC ^ this.aqF.aoN;
        this.aqF.apA = this.aqF.anC & ~this.aqF.anu;
        this.aqF.apt = this.aqF.apA ^ this.aqF.apt;
        this.aqF.aok = this.aqF.aoa | this.aqF.apA;
        this.aqF.aok = this.aqF.apA ^ this.aqF.aok;
        this.aqF.aou = this.aqF.aoa | this.aqF.apA;
        this.aqF.apo = this.aqF.apA & ~this.aqF.aoa;
        this.aqF.apA = this.aqF.anu | this.aqF.apA;
        // aof and apA both take apA & ~aoa from the line-314 value. apA is overwritten next, so
        // aof has to be read from apA first.
        this.aqF.aof = this.aqF.apA & ~this.aqF.aoa;
        this.aqF.apA = this.aqF.apA & ~this.aqF.aoa;
        this.aqF.apA = this.aqF.apF ^ this.aqF.apA;
        this.aqF.anX = this.aqF.anu | this.aqF.anC;
        this.aqF.aof = this.aqF.anX ^ this.aqF.aof;
        this.aqF.aoH = this.aqF.aoa | this.aqF.anX;
        this.aqF.aoH = this.aqF.apQ ^ this.aqF.aoH;
        this.aqF.aor = this.aqF.aor & ~this.aqF.apw;
        this.aqF.apb = this.aqF.aor ^ this.aqF.apb;
        this.aqF.apb = this.aqF.anF | this.aqF.apb;
        this.aqF.aor = this.aqF.anx | this.aqF.aor;
        this.aqF.aor = this.aqF.aoX ^ this.aqF.aor;
        this.aqF.apb = this.aqF.aor ^ this.aqF.apb;
        this.aqF.ang = this.aqF.apb ^ this.aqF.ang;
        this.aqF.apb = this.aqF.anp & this.aqF.anx;
        this.aqF.anV = this.aqF.apb ^ this.aqF.anV;
        this.aqF.apb = this.aqF.anh & this.aqF.apb;
        this.aqF.aor = this.aqF.anx & ~this.aqF.anp;
        this.aqF.aoX = this.aqF.aor | this.aqF.amR;
        this.aqF.aoX = this.aqF.anV ^ this.aqF.aoX;
        this.aqF.aoX = this.aqF.amZ & ~this.aqF.aoX;
        this.aqF.anV = this.aqF.anx & ~this.aqF.aor;
        this.aqF.aoq = this.aqF.anV & ~this.aqF.amR;
        this.aqF.apY = this.aqF.anh & ~this.aqF.anV;
        this.aqF.apY = this.aqF.anp ^ this.aqF.apY;
        this.aqF.anV = this.aqF.amR | this.aqF.anV;
        this.aqF.anV = this.aqF.anp ^ this.aqF.anV;
        this.aqF.anV = this.aqF.amZ & ~this.aqF.anV;
        this.aqF.amS = this.aqF.anh & this.aqF.aor;
        this.aqF.aoQ = this.aqF.aor ^ this.aqF.aoQ;
        this.aqF.aoQ = this.aqF.aoQ | this.aqF.amR;
        this.aqF.aoQ = this.aqF.apY ^ this.aqF.aoQ;
        this.aqF.apY = this.aqF.anh & this.aqF.aor;
        this.aqF.apb = this.aqF.aor ^ this.aqF.apb;
        this.aqF.apV = this.aqF.anp & ~this.aqF.anx;
        this.aqF.apZ = this.aqF.anh & this.aqF.apV;
        this.aqF.apZ = this.aqF.aor ^ this.aqF.apZ;
        this.aqF.aor = this.aqF.apZ | this.aqF.amR;
        this.aqF.aor = this.aqF.aoi ^ this.aqF.aor;
        this.aqF.apZ = this.aqF.apZ | this.aqF.amR;
        this.aqF.apZ = this.aqF.apb ^ this.aqF.apZ;
        this.aqF.aoX = this.aqF.apZ ^ this.aqF.aoX;
        this.aqF.aoX = this.aqF.aoX & ~this.aqF.aob;
        this.aqF.apY = this.aqF.apV ^ this.aqF.apY;
        this.aqF.aop = this.aqF.apV ^ this.aqF.aop;
        this.aqF.apZ = this.aqF.amR | this.aqF.aop;
        this.aqF.apZ = this.aqF.aoz ^ this.aqF.apZ;
        this.aqF.anV = this.aqF.apZ ^ this.aqF.anV;
        this.aqF.aoq = this.aqF.aop ^ this.aqF.aoq;
        this.aqF.aoq = this.aqF.amZ & ~this.aqF.aoq;
        this.aqF.aoq = this.aqF.aoQ ^ this.aqF.aoq;
        this.aqF.aop = this.aqF.amZ & this.aqF.aop;
        this.aqF.aop = this.aqF.aom ^ this.aqF.aop;
        this.aqF.aop = this.aqF.aob | this.aqF.aop;
        this.aqF.aop = this.aqF.aoq ^ this.aqF.aop;
        this.aqF.anG = this.aqF.aop ^ this.aqF.anG;
        this.aqF.apV = this.aqF.anx | this.aqF.apV;
        this.aqF.aop = this.aqF.apV & ~this.aqF.amR;
        this.aqF.aop = this.aqF.apY ^ this.aqF.aop;
        this.aqF.aop = this.aqF.amZ & ~this.aqF.aop;
        this.aqF.aop = this.aqF.aor ^ this.aqF.aop;
        this.aqF.aop = this.aqF.aob & ~this.aqF.aop;
        this.aqF.aop = this.aqF.anV ^ this.aqF.aop;
        this.aqF.anw = this.aqF.aop ^ this.aqF.anw;
        this.aqF.aop = this.aqF.anU & this.aqF.anw;
        this.aqF.aor = this.aqF.anw ^ this.aqF.anE;
        this.aqF.aop = this.aqF.aor ^ this.aqF.aop;
        this.aqF.apY = this.aqF.anU & ~this.aqF.aor;
        this.aqF.apY = this.aqF.anw ^ this.aqF.apY;
        this.aqF.aoq = this.aqF.anU & ~this.aqF.anw;
        this.aqF.aom = this.aqF.anU & ~this.aqF.anw;
        this.aqF.aoQ = this.aqF.anw & ~this.aqF.aoa;
        this.aqF.apZ = this.aqF.anw & ~this.aqF.aoQ;
        this.aqF.apb = this.aqF.aoa & this.aqF.anw;
        this.aqF.aoi = this.aqF.anw & ~this.aqF.anE;
        this.aqF.apL = this.aqF.anU & this.aqF.aoi;
        this.aqF.aoZ = this.aqF.anU & this.aqF.aoi;
        this.aqF.aoU = this.aqF.aoi | this.aqF.anE;
        this.aqF.aoG = this.aqF.anU & this.aqF.aoU;
        this.aqF.aoG = this.aqF.aoi ^ this.aqF.aoG;
        this.aqF.aoU = this.aqF.anU & this.aqF.aoU;
        this.aqF.aoF = this.aqF.anE & this.aqF.anw;
        this.aqF.apL = this.aqF.aoF ^ this.aqF.apL;
        this.aqF.anY = this.aqF.anU & this.aqF.aoF;
        this.aqF.aom = this.aqF.aoF ^ this.aqF.aom;
        this.aqF.aoF = this.aqF.anU & ~this.aqF.anw;
        this.aqF.aoF = this.aqF.aor ^ this.aqF.aoF;
        this.aqF.aol = this.aqF.aoa & ~this.aqF.anw;
        // ant = anw | (aol) with aol = aoa & ~anw, which equals anw | aoa. Example: anw=0 and
        // aoa=1 gives aol=1 and ant=1.
        this.aqF.ant = this.aqF.anw | this.aqF.aol;
        this.aqF.apH = this.aqF.anE & ~this.aqF.anw;
        this.aqF.aov = this.aqF.anU & this.aqF.apH;
        this.aqF.aov = this.aqF.aor ^ this.aqF.aov;
        this.aqF.ape = this.aqF.anU & this.aqF.apH;
        this.aqF.aoD = this.aqF.anE & ~this.aqF.apH;
        this.aqF.aoh = this.aqF.aoD ^ this.aqF.aoh;
        this.aqF.apJ = this.aqF.anU & ~this.aqF.aoD;
        this.aqF.apJ = this.aqF.anE ^ this.aqF.apJ;
        this.aqF.anY = this.aqF.aoD ^ this.aqF.anY;
        this.aqF.apH = this.aqF.anU & this.aqF.apH;
        this.aqF.apH = this.aqF.anE ^ this.aqF.apH;
        this.aqF.aoW = this.aqF.aoa ^ this.aqF.anw;
        this.aqF.apR = this.aqF.anU & ~this.aqF.anw;
        this.aqF.apR = this.aqF.anw ^ this.aqF.apR;
        this.aqF.aow = this.aqF.anw | this.aqF.anE;
        this.aqF.aoq = this.aqF.aow ^ this.aqF.aoq;
        this.aqF.aqa = this.aqF.anU & ~this.aqF.aow;
        this.aqF.aqa = this.aqF.aor ^ this.aqF.aqa;
        this.aqF.ape = this.aqF.aow ^ this.aqF.ape;
        this.aqF.aoZ = this.aqF.aow ^ this.aqF.aoZ;
        this.aqF.aow = this.aqF.anU & ~this.aqF.anw;
        this.aqF.aow = this.aqF.anE ^ this.aqF.aow;
        this.aqF.aor = this.aqF.anh & this.aqF.apV;
        this.aqF.aor = this.aqF.amR & this.aqF.aor;
        this.aqF.aor = this.aqF.aoz ^ this.aqF.aor;
        this.aqF.apz = this.aqF.aor ^ this.aqF.apz;
        this.aqF.aoX = this.aqF.apz ^ this.aqF.aoX;
        this.aqF.aox = this.aqF.aoX ^ this.aqF.aox;
        this.aqF.apV = this.aqF.anh & this.aqF.apV;
        this.aqF.apV = this.aqF.apG ^ this.aqF.apV;
        this.aqF.apV = this.aqF.apV | this.aqF.amR;
        this.aqF.apV = this.aqF.amS ^ this.aqF.apV;
        this.aqF.apP = this.aqF.apV ^ this.aqF.apP;
        this.aqF.apP = this.aqF.aob | this.aqF.apP;
        this.aqF.apP = this.aqF.anV ^ this.aqF.apP;
        this.aqF.apP = this.aqF.apP ^ this.aqF.ans;
        this.aqF.aoy = this.aqF.aoy & ~this.aqF.anA;
        this.aqF.aoy = this.aqF.apx ^ this.aqF.aoy;
        this.aqF.aoy = this.aqF.anI & ~this.aqF.aoy;
        this.aqF.aoy = this.aqF.aoo ^ this.aqF.aoy;
        this.aqF.anl = this.aqF.aoy ^ this.aqF.anl;
        this.aqF.aoy = this.aqF.anl & this.aqF.amV;
        this.aqF.aoo = this.aqF.amV & ~this.aqF.aoy;
        this.aqF.anI = this.aqF.anB & this.aqF.aoy;
        this.aqF.anI = this.aqF.aoy ^ this.aqF.anI;
        this.aqF.apx = this.aqF.anB & ~this.aqF.aoy;
        this.aqF.apx = this.aqF.aoy ^ this.aqF.apx;
        this.aqF.apx = this.aqF.and & this.aqF.apx;
        this.aqF.anV = this.aqF.anB & ~this.aqF.aoy;
        this.aqF.anV = this.aqF.aoo ^ this.aqF.anV;
        this.aqF.anV = this.aqF.and & ~this.aqF.anV;
        this.aqF.aoo = this.aqF.anB & ~this.aqF.aoy;
        this.aqF.apV = this.aqF.anB & this.aqF.aoy;
        this.aqF.aoy = this.aqF.anB & ~this.aqF.aoy;
        this.aqF.amS = this.aqF.anl ^ this.aqF.amV;
        this.aqF.apG = this.aqF.and & ~this.aqF.amS;
        this.aqF.apG = this.aqF.anI ^ this.aqF.apG;
        this.aqF.apG = this.aqF.apj | this.aqF.apG;
        this.aqF.apV = this.aqF.amS ^ this.aqF.apV;
        this.aqF.apx = this.aqF.apV ^ this.aqF.apx;
        this.aqF.apV = this.aqF.and & ~this.aqF.amS;
        this.aqF.anI = this.aqF.anB & this.aqF.amS;
        this.aqF.anI = this.aqF.amV ^ this.aqF.anI;
        this.aqF.anV = this.aqF.anI ^ this.aqF.anV;
        this.aqF.anI = this.aqF.anB & this.aqF.amS;
        this.aqF.anI = this.aqF.anl ^ this.aqF.anI;
        this.aqF.aoX = this.aqF.and & ~this.aqF.anI;
        this.aqF.aoX = this.aqF.anl ^ this.aqF.aoX;
        this.aqF.aoX = this.aqF.aoX & ~this.aqF.apj;
        this.aqF.apz = this.aqF.and & ~this.aqF.anI;
        this.aqF.apz = this.aqF.aoo ^ this.aqF.apz;
        this.aqF.apz = this.aqF.apj | this.aqF.apz;
        this.aqF.apz = this.aqF.apx ^ this.aqF.apz;
        this.aqF.apx = this.aqF.anl | this.aqF.amV;
        this.aqF.aoo = this.aqF.anB & this.aqF.apx;
        this.aqF.aoo = this.aqF.amV ^ this.aqF.aoo;
        this.aqF.aoo = this.aqF.and | this.aqF.aoo;
        this.aqF.aoo = this.aqF.anI ^ this.aqF.aoo;
        this.aqF.apG = this.aqF.aoo ^ this.aqF.apG;
        this.aqF.aoo = this.aqF.apl & this.aqF.apG;
        this.aqF.apG = this.aqF.apG | this.aqF.apl;
        this.aqF.anI = this.aqF.anB & ~this.aqF.apx;
        this.aqF.anI = this.aqF.amS ^ this.aqF.anI;
        this.aqF.apV = this.aqF.anI ^ this.aqF.apV;
        this.aqF.apV = this.aqF.apV & ~this.aqF.apj;
        this.aqF.apV = this.aqF.anV ^ this.aqF.apV;
        this.aqF.anV = this.aqF.apV & ~this.aqF.apl;
        this.aqF.anV = this.aqF.apz ^ this.aqF.anV;
        this.aqF.aoc = this.aqF.anV ^ this.aqF.aoc;
        this.aqF.anV = this.aqF.aoc & ~this.aqF.aoF;
        this.aqF.anV = this.aqF.apY ^ this.aqF.anV;
        this.aqF.anV = this.aqF.aoC | this.aqF.anV;
        this.aqF.aoD = this.aqF.aoc & ~this.aqF.aoD;
        this.aqF.aoD = this.aqF.aoU ^ this.aqF.aoD;
        this.aqF.aoG = this.aqF.aoG | this.aqF.aoc;
        this.aqF.aoG = this.aqF.apJ ^ this.aqF.aoG;
        this.aqF.aoU = this.aqF.aoc & this.aqF.aoZ;
        this.aqF.aoU = this.aqF.aoh ^ this.aqF.aoU;
        this.aqF.aow = this.aqF.aoc & this.aqF.aow;
        this.aqF.aow = this.aqF.aqa ^ this.aqF.aow;
        this.aqF.aow = this.aqF.aoC | this.aqF.aow;
        this.aqF.apY = this.aqF.anE & ~this.aqF.aoc;
        this.aqF.apY = this.aqF.apL ^ this.aqF.apY;
        this.aqF.anI = this.aqF.aoc & ~this.aqF.aoZ;
        this.aqF.anI = this.aqF.aoF ^ this.aqF.anI;
        this.aqF.anI = this.aqF.anI & ~this.aqF.aoC;
        this.aqF.anI = this.aqF.aoU ^ this.aqF.anI;
        this.aqF.aoU = this.aqF.aoc & this.aqF.apL;
        this.aqF.aoU = this.aqF.apL ^ this.aqF.aoU;
        this.aqF.aoU = this.aqF.aoC | this.aqF.aoU;
        this.aqF.aoU = this.aqF.aoD ^ this.aqF.aoU;
        this.aqF.ape = this.aqF.aoc & ~this.aqF.ape;
        this.aqF.ape = this.aqF.anw ^ this.aqF.ape;
        this.aqF.ape = this.aqF.ape & ~this.aqF.aoC;
        this.aqF.ape = this.aqF.aoG ^ this.aqF.ape;
        this.aqF.aom = this.aqF.aoc & this.aqF.aom;
        this.aqF.aom = this.aqF.apJ ^ this.aqF.aom;
        this.aqF.aom = this.aqF.aom & ~this.aqF.aoC;
        this.aqF.apJ = this.aqF.aoq | this.aqF.aoc;
        this.aqF.apJ = this.aqF.aoZ ^ this.aqF.apJ;
        this.aqF.apJ = this.aqF.apJ & ~this.aqF.aoC;
        this.aqF.apJ = this.aqF.apY ^ this.aqF.apJ;
        this.aqF.aoq = this.aqF.aoc & ~this.aqF.aoq;
        this.aqF.aoq = this.aqF.apR ^ this.aqF.aoq;
        this.aqF.aom = this.aqF.aoq ^ this.aqF.aom;
        this.aqF.aop = this.aqF.aoc & ~this.aqF.aop;
        this.aqF.aop = this.aqF.aoi ^ this.aqF.aop;
        this.aqF.anV = this.aqF.aop ^ this.aqF.anV;
        this.aqF.apR = this.aqF.aoc & this.aqF.apR;
        this.aqF.apR = this.aqF.aqa ^ this.aqF.apR;
        this.aqF.aow = this.aqF.apR ^ this.aqF.aow;
        this.aqF.apH = this.aqF.apH & ~this.aqF.aoc;
        this.aqF.apH = this.aqF.aoh ^ this.aqF.apH;
        this.aqF.apH = this.aqF.aoC | this.aqF.apH;
        this.aqF.anY = this.aqF.aoc & ~this.aqF.anY;
        this.aqF.anY = this.aqF.aov ^ this.aqF.anY;
        this.aqF.apH = this.aqF.anY ^ this.aqF.apH;
        this.aqF.apV = this.aqF.apl & ~this.aqF.apV;
        this.aqF.apV = this.aqF.apz ^ this.aqF.apV;
        this.aqF.anS = this.aqF.apV ^ this.aqF.anS;
        this.aqF.aoy = this.aqF.apx ^ this.aqF.aoy;
        this.aqF.aoE = this.aqF.aoy ^ this.aqF.aoE;
        this.aqF.aoX = this.aqF.aoE ^ this.aqF.aoX;
        this.aqF.apG = this.aqF.aoX ^ this.aqF.apG;
        this.aqF.anO = this.aqF.apG ^ this.aqF.anO;
        this.aqF.aoo = this.aqF.aoX ^ this.aqF.aoo;
        this.aqF.aoo = this.aqF.aoo ^ this.aqF.anA;
        this.aqF.aoX = this.aqF.ank & this.aqF.aoo;
        this.aqF.aoX = this.aqF.aoo ^ this.aqF.aoX;
        this.aqF.apG = this.aqF.ank & this.aqF.aoo;
        this.aqF.aoE = this.aqF.ank & ~this.aqF.aoo;
        this.aqF.ans = this.aqF.ans | this.aqF.anA;
        this.aqF.ans = this.aqF.anA ^ this.aqF.ans;
        this.aqF.apr = this.aqF.ans ^ this.aqF.apr;
        this.aqF.apr = this.aqF.apr & ~this.aqF.amU;
        this.aqF.apr = this.aqF.apU ^ this.aqF.apr;
        this.aqF.apr = this.aqF.apr & ~this.aqF.anc;
        this.aqF.apr = this.aqF.apu ^ this.aqF.apr;
        this.aqF.anH = this.aqF.apr ^ this.aqF.anH;
        this.aqF.ani = this.aqF.ani & ~this.aqF.anH;
        this.aqF.ani = this.aqF.apl & ~this.aqF.ani;
        this.aqF.apr = this.aqF.anH & this.aqF.apk;
        this.aqF.apr = this.aqF.aos ^ this.aqF.apr;
        this.aqF.ani = this.aqF.apr ^ this.aqF.ani;
        this.aqF.apy = this.aqF.anH & this.aqF.apy;
        this.aqF.apy = this.aqF.aoY ^ this.aqF.apy;
        this.aqF.apy = this.aqF.apl & this.aqF.apy;
        this.aqF.apr = this.aqF.anH & ~this.aqF.anq;
        this.aqF.apr = this.aqF.aod ^ this.aqF.apr;
        this.aqF.apr = this.aqF.apl & ~this.aqF.apr;
        this.aqF.aod = this.aqF.anH & ~this.aqF.anP;
        this.aqF.aod = this.aqF.app ^ this.aqF.aod;
        this.aqF.aoI = this.aqF.anH & ~this.aqF.aoI;
        this.aqF.aoI = this.aqF.apD ^ this.aqF.aoI;
        this.aqF.apC = this.aqF.anH & ~this.aqF.apC;
        this.aqF.apC = this.aqF.apI ^ this.aqF.apC;
        this.aqF.apC = this.aqF.apl & ~this.aqF.apC;
        this.aqF.apk = this.aqF.apk | this.aqF.anH;
        this.aqF.apk = this.aqF.anP ^ this.aqF.apk;
        this.aqF.apr = this.aqF.apk ^ this.aqF.apr;
        this.aqF.apr = this.aqF.apr & ~this.aqF.anz;
        this.aqF.apr = this.aqF.ani ^ this.aqF.apr;
        this.aqF.anW = this.aqF.apr ^ this.aqF.anW;
        this.aqF.apr = this.aqF.ank & this.aqF.anW;
        this.aqF.ani = this.aqF.anW & ~this.aqF.aoo;
        this.aqF.apk = this.aqF.ani ^ this.aqF.ank;
        this.aqF.ani = this.aqF.ank & this.aqF.ani;
        this.aqF.apI = this.aqF.aoo & ~this.aqF.anW;
        this.aqF.aoE = this.aqF.apI ^ this.aqF.aoE;
        this.aqF.apD = this.aqF.ank & this.aqF.apI;
        this.aqF.apD = this.aqF.apI ^ this.aqF.apD;
        this.aqF.apG = this.aqF.anW ^ this.aqF.apG;
        this.aqF.aos = this.aqF.anW | this.aqF.aoo;
        this.aqF.apu = this.aqF.aos & ~this.aqF.aoo;
        this.aqF.apU = this.aqF.ank & ~this.aqF.apu;
        this.aqF.anA = this.aqF.ank & ~this.aqF.aos;
        this.aqF.anA = this.aqF.aos ^ this.aqF.anA;
        this.aqF.aoy = this.aqF.anW & this.aqF.aoo;
        this.aqF.apx = this.aqF.ank & ~this.aqF.aoy;
        this.aqF.apV = this.aqF.ank & this.aqF.aoy;
        this.aqF.apV = this.aqF.aoy ^ this.aqF.apV;
        this.aqF.apz = this.aqF.aoo & ~this.aqF.aoy;
        this.aqF.apx = this.aqF.apz ^ this.aqF.apx;
        this.aqF.anY = this.aqF.ank & ~this.aqF.apz;
        this.aqF.anY = this.aqF.apI ^ this.aqF.anY;
        this.aqF.aov = this.aqF.ank & ~this.aqF.apz;
        this.aqF.aov = this.aqF.aos ^ this.aqF.aov;
        this.aqF.apz = this.aqF.ank & ~this.aqF.apz;
        this.aqF.apz = this.aqF.apP & ~this.aqF.apz;
        this.aqF.aoh = this.aqF.ank & this.aqF.aoy;
        this.aqF.aoh = this.aqF.aos ^ this.aqF.aoh;
        this.aqF.apR = this.aqF.anW ^ this.aqF.aoo;
        this.aqF.aqa = this.aqF.ank & this.aqF.anW;
        this.aqF.aqa = this.aqF.apI ^ this.aqF.aqa;
        this.aqF.anq = this.aqF.anq | this.aqF.anH;
        this.aqF.anq = this.aqF.apE ^ this.aqF.anq;
        this.aqF.apC = this.aqF.anq ^ this.aqF.apC;
        this.aqF.aoj = this.aqF.aoj & ~this.aqF.anH;
        this.aqF.aoj = this.aqF.apl & ~this.aqF.aoj;
        this.aqF.aoj = this.aqF.aoI ^ this.aqF.aoj;
        this.aqF.aoA = this.aqF.anH | this.aqF.aoA;
        this.aqF.aoA = this.aqF.app ^ this.aqF.aoA;
        this.aqF.apy = this.aqF.aoA ^ this.aqF.apy;
        this.aqF.apy = this.aqF.apy & ~this.aqF.anz;
        this.aqF.apy = this.aqF.apC ^ this.aqF.apy;
        this.aqF.amY = this.aqF.apy ^ this.aqF.amY;
        this.aqF.apy = this.aqF.aoa & ~this.aqF.amY;
        this.aqF.apy = this.aqF.apb ^ this.aqF.apy;
        this.aqF.apy = this.aqF.apy & ~this.aqF.ang;
        this.aqF.apC = this.aqF.ant & ~this.aqF.amY;
        this.aqF.apC = this.aqF.ang | this.aqF.apC;
        this.aqF.anX = this.aqF.anX | this.aqF.amY;
        this.aqF.anX = this.aqF.aon ^ this.aqF.anX;
        this.aqF.anX = this.aqF.anS & this.aqF.anX;
        this.aqF.aoN = this.aqF.aoN & ~this.aqF.amY;
        this.aqF.aoN = this.aqF.aou ^ this.aqF.aoN;
        this.aqF.aou = this.aqF.amY & ~this.aqF.ant;
        this.aqF.aou = this.aqF.ant ^ this.aqF.aou;
        this.aqF.aou = this.aqF.ang | this.aqF.aou;
        this.aqF.apo = this.aqF.apo & ~this.aqF.amY;
        this.aqF.apo = this.aqF.anC ^ this.aqF.apo;
        this.aqF.apo = this.aqF.apo & this.aqF.anS;
        this.aqF.apd = this.aqF.apd | this.aqF.amY;
        this.aqF.apd = this.aqF.anC ^ this.aqF.apd;
        this.aqF.apd = this.aqF.anS & ~this.aqF.apd;
        this.aqF.apd = this.aqF.aoN ^ this.aqF.apd;
        this.aqF.apd = this.aqF.anK & this.aqF.apd;
        this.aqF.aoN = this.aqF.apf & ~this.aqF.amY;
        this.aqF.aoN = this.aqF.aoN & this.aqF.anS;
        this.aqF.apF = this.aqF.amY | this.aqF.apF;
        this.aqF.apF = this.aqF.apA ^ this.aqF.apF;
        this.aqF.apA = this.aqF.amY & ~this.aqF.anw;
        this.aqF.apA = this.aqF.ang | this.aqF.apA;
        this.aqF.aoP = this.aqF.amY & this.aqF.aoP;
        this.aqF.aoP = this.aqF.anC ^ this.aqF.aoP;
        this.aqF.aoP = this.aqF.anS & ~this.aqF.aoP;
        this.aqF.aon = this.aqF.apf & ~this.aqF.amY;
        this.aqF.aon = this.aqF.aof ^ this.aqF.aon;
        this.aqF.aon = this.aqF.anS & ~this.aqF.aon;
        this.aqF.aon = this.aqF.apF ^ this.aqF.aon;
        this.aqF.apM = this.aqF.amY & this.aqF.apM;
        this.aqF.apM = this.aqF.apM & this.aqF.anS;
        this.aqF.apF = this.aqF.aoQ & ~this.aqF.amY;
        this.aqF.apF = this.aqF.apF & ~this.aqF.ang;
        this.aqF.aoH = this.aqF.aoH & ~this.aqF.amY;
        this.aqF.aoN = this.aqF.aoH ^ this.aqF.aoN;
        this.aqF.aoN = this.aqF.anK & ~this.aqF.aoN;
        this.aqF.aoN = this.aqF.aon ^ this.aqF.aoN;
        this.aqF.amT = this.aqF.aoN ^ this.aqF.amT;
        this.aqF.aok = this.aqF.aok | this.aqF.amY;
        this.aqF.aok = this.aqF.apQ ^ this.aqF.aok;
        this.aqF.anX = this.aqF.aok ^ this.aqF.anX;
        this.aqF.apd = this.aqF.anX ^ this.aqF.apd;
        this.aqF.anh = this.aqF.apd ^ this.aqF.anh;
        this.aqF.apn = this.aqF.amY & ~this.aqF.apn;
        this.aqF.apn = this.aqF.anC ^ this.aqF.apn;
        this.aqF.apM = this.aqF.apn ^ this.aqF.apM;
        this.aqF.apM = this.aqF.anK & this.aqF.apM;
        this.aqF.apf = this.aqF.amY | this.aqF.apf;
        this.aqF.apf = this.aqF.apa ^ this.aqF.apf;
        this.aqF.apf = this.aqF.anS & ~this.aqF.apf;
        this.aqF.apf = this.aqF.apt ^ this.aqF.apf;
        this.aqF.apf = this.aqF.anK & ~this.aqF.apf;
        this.aqF.apg = this.aqF.amY & this.aqF.apg;
        this.aqF.apg = this.aqF.aoR ^ this.aqF.apg;
        this.aqF.aoP = this.aqF.apg ^ this.aqF.aoP;
        this.aqF.apM = this.aqF.aoP ^ this.aqF.apM;
        this.aqF.ann = this.aqF.apM ^ this.aqF.ann;
        this.aqF.aoR = this.aqF.aoR ^ this.aqF.amY;
        this.aqF.apo = this.aqF.aoR ^ this.aqF.apo;
        this.aqF.apf = this.aqF.apo ^ this.aqF.apf;
        this.aqF.amV = this.aqF.apf ^ this.aqF.amV;
        this.aqF.anj = this.aqF.anH & this.aqF.anj;
        this.aqF.anj = this.aqF.anP ^ this.aqF.anj;
        this.aqF.anj = this.aqF.apl & this.aqF.anj;
        this.aqF.anj = this.aqF.aod ^ this.aqF.anj;
        this.aqF.apB = this.aqF.anH & ~this.aqF.apB;
        this.aqF.apB = this.aqF.aps ^ this.aqF.apB;
        this.aqF.apB = this.aqF.apl & this.aqF.apB;
        this.aqF.apT = this.aqF.anH & ~this.aqF.apT;
        this.aqF.apT = this.aqF.apE ^ this.aqF.apT;
        this.aqF.apB = this.aqF.apT ^ this.aqF.apB;
        this.aqF.apB = this.aqF.apB | this.aqF.anz;
        this.aqF.apB = this.aqF.anj ^ this.aqF.apB;
        this.aqF.anM = this.aqF.apB ^ this.aqF.anM;
        this.aqF.anV = this.aqF.anM & this.aqF.anV;
        this.aqF.anV = this.aqF.anI ^ this.aqF.anV;
        this.aqF.anV = this.aqF.anV ^ this.aqF.anZ;
        this.aqF.aow = this.aqF.anM & ~this.aqF.aow;
        this.aqF.aow = this.aqF.aoU ^ this.aqF.aow;
        this.aqF.amZ = this.aqF.aow ^ this.aqF.amZ;
        this.aqF.aom = this.aqF.anM & this.aqF.aom;
        this.aqF.aom = this.aqF.ape ^ this.aqF.aom;
        this.aqF.apl = this.aqF.aom ^ this.aqF.apl;
        this.aqF.apJ = this.aqF.anM & ~this.aqF.apJ;
        this.aqF.apJ = this.aqF.apH ^ this.aqF.apJ;
        this.aqF.anb = this.aqF.apJ ^ this.aqF.anb;
        this.aqF.aph = this.aqF.anH & this.aqF.aph;
        this.aqF.aph = this.aqF.aoY ^ this.aqF.aph;
        this.aqF.aph = this.aqF.anz | this.aqF.aph;
        this.aqF.aph = this.aqF.aoj ^ this.aqF.aph;
        this.aqF.anm = this.aqF.aph ^ this.aqF.anm;
        this.aqF.aph = this.aqF.aox & ~this.aqF.anm;
        this.aqF.aoj = this.aqF.aox & this.aqF.anm;
        this.aqF.aoj = this.aqF.anm ^ this.aqF.aoj;
        this.aqF.aoj = this.aqF.anu | this.aqF.aoj;
        this.aqF.ane = this.aqF.ans ^ this.aqF.ane;
        this.aqF.ans = this.aqF.ane & ~this.aqF.amU;
        this.aqF.ans = this.aqF.ane ^ this.aqF.ans;
        this.aqF.ans = this.aqF.anc | this.aqF.ans;
        this.aqF.ans = this.aqF.aoV ^ this.aqF.ans;
        this.aqF.anJ = this.aqF.ans ^ this.aqF.anJ;
        this.aqF.ans = this.aqF.anJ & ~this.aqF.amX;
        this.aqF.aoV = this.aqF.apj | this.aqF.anJ;
        this.aqF.anc = this.aqF.apj ^ this.aqF.anJ;
        this.aqF.ane = this.aqF.amX | this.aqF.anc;
        this.aqF.ane = this.aqF.anc ^ this.aqF.ane;
        this.aqF.ane = this.aqF.ane & ~this.aqF.anZ;
        this.aqF.ane = this.aqF.anR & ~this.aqF.ane;
        this.aqF.aoY = this.aqF.amX | this.aqF.anc;
        this.aqF.apJ = this.aqF.anJ & ~this.aqF.apj;
        this.aqF.apH = this.aqF.apJ & ~this.aqF.amX;
        this.aqF.apH = this.aqF.aoV ^ this.aqF.apH;
        this.aqF.apH = this.aqF.anZ & ~this.aqF.apH;
        this.aqF.apH = this.aqF.ans ^ this.aqF.apH;
        this.aqF.apH = this.aqF.anR & ~this.aqF.apH;
        this.aqF.ans = this.aqF.apJ & ~this.aqF.amX;
        this.aqF.ans = this.aqF.apJ ^ this.aqF.ans;
        this.aqF.ans = this.aqF.ans & this.aqF.anZ;
        this.aqF.aom = this.aqF.apj & ~this.aqF.anJ;
        this.aqF.ape = this.aqF.aom ^ this.aqF.amX;
        this.aqF.aow = this.aqF.amX | this.aqF.aom;
        this.aqF.aow = this.aqF.apj ^ this.aqF.aow;
        this.aqF.apS = this.aqF.aow ^ this.aqF.apS;
        this.aqF.apS = this.aqF.anR & ~this.aqF.apS;
        this.aqF.aow = this.aqF.amX | this.aqF.aom;
        this.aqF.aow = this.aqF.apJ ^ this.aqF.aow;
        this.aqF.apJ = this.aqF.anJ | this.aqF.aom;
        this.aqF.aoU = this.aqF.apJ & ~this.aqF.amX;
        this.aqF.aoU = this.aqF.anJ ^ this.aqF.aoU;
        this.aqF.aoU = this.aqF.anZ & ~this.aqF.aoU;
        this.aqF.aoU = this.aqF.ape ^ this.aqF.aoU;
        this.aqF.apH = this.aqF.aoU ^ this.aqF.apH;
        this.aqF.aoY = this.aqF.apJ ^ this.aqF.aoY;
        this.aqF.apJ = this.aqF.anZ | this.aqF.aoY;
        this.aqF.apJ = this.aqF.ape ^ this.aqF.apJ;
        this.aqF.ane = this.aqF.apJ ^ this.aqF.ane;
        this.aqF.apJ = this.aqF.aom & ~this.aqF.amX;
        this.aqF.apJ = this.aqF.aom ^ this.aqF.apJ;
        this.aqF.aoL = this.aqF.apJ ^ this.aqF.aoL;
        this.aqF.aoL = this.aqF.anR & this.aqF.aoL;
        this.aqF.aoL = this.aqF.ans ^ this.aqF.aoL;
        this.aqF.aoL = this.aqF.anB | this.aqF.aoL;
        this.aqF.ans = this.aqF.amX | this.aqF.aom;
        this.aqF.ans = this.aqF.anZ | this.aqF.ans;
        this.aqF.ans = this.aqF.amX ^ this.aqF.ans;
        this.aqF.ans = this.aqF.anR & this.aqF.ans;
        this.aqF.apJ = this.aqF.amX | this.aqF.aom;
        this.aqF.apJ = this.aqF.aoV ^ this.aqF.apJ;
        this.aqF.apW = this.aqF.apJ ^ this.aqF.apW;
        this.aqF.apS = this.aqF.apW ^ this.aqF.apS;
        this.aqF.apS = this.aqF.apS & ~this.aqF.anB;
        this.aqF.apS = this.aqF.ane ^ this.aqF.apS;
        this.aqF.amW = this.aqF.apS ^ this.aqF.amW;
        this.aqF.apS = this.aqF.amW ^ this.aqF.anm;
        this.aqF.ane = this.aqF.aox & ~this.aqF.apS;
        this.aqF.ane = this.aqF.anu | this.aqF.ane;
        this.aqF.apW = this.aqF.aox & this.aqF.apS;
        this.aqF.aoV = this.aqF.aox & ~this.aqF.apS;
        this.aqF.ape = this.aqF.aox & ~this.aqF.amW;
        this.aqF.aoU = this.aqF.amW ^ this.aqF.api;
        this.aqF.aoU = this.aqF.apP | this.aqF.aoU;
        this.aqF.anI = this.aqF.anQ ^ this.aqF.amW;
        this.aqF.apB = this.aqF.anI & ~this.aqF.apP;
        this.aqF.anj = this.aqF.anI ^ this.aqF.api;
        this.aqF.apT = this.aqF.amW & ~this.aqF.anm;
        this.aqF.apT = this.aqF.aox & this.aqF.apT;
        this.aqF.apE = this.aqF.anQ & this.aqF.amW;
        this.aqF.aps = this.aqF.api & this.aqF.apE;
        this.aqF.aps = this.aqF.apE ^ this.aqF.aps;
        this.aqF.aps = this.aqF.apP | this.aqF.aps;
        this.aqF.aod = this.aqF.amW & ~this.aqF.apE;
        this.aqF.apf = this.aqF.api & ~this.aqF.aod;
        this.aqF.apf = this.aqF.anI ^ this.aqF.apf;
        this.aqF.apo = this.aqF.aod ^ this.aqF.api;
        this.aqF.aoR = this.aqF.apP & ~this.aqF.apo;
        this.aqF.apo = this.aqF.apo ^ this.aqF.apP;
        this.aqF.apM = this.aqF.apE ^ this.aqF.api;
        this.aqF.aoP = this.aqF.api & this.aqF.apE;
        this.aqF.aoP = this.aqF.aoP & ~this.aqF.apP;
        this.aqF.apg = this.aqF.api & ~this.aqF.apE;
        this.aqF.apt = this.aqF.api & ~this.aqF.amW;
        this.aqF.apt = this.aqF.anI ^ this.aqF.apt;
        this.aqF.apt = this.aqF.apt & this.aqF.apP;
        this.aqF.anI = this.aqF.amW & this.aqF.anm;
        this.aqF.apa = this.aqF.aox & ~this.aqF.anI;
        this.aqF.apa = this.aqF.anI ^ this.aqF.apa;
        this.aqF.ape = this.aqF.anI ^ this.aqF.ape;
        this.aqF.ape = this.aqF.ape & ~this.aqF.anu;
        this.aqF.aoV = this.aqF.anI ^ this.aqF.aoV;
        this.aqF.aoV = this.aqF.anu | this.aqF.aoV;
        this.aqF.apW = this.aqF.anI ^ this.aqF.apW;
        this.aqF.apn = this.aqF.anu & ~this.aqF.apW;
        this.aqF.apn = this.aqF.apa ^ this.aqF.apn;
        this.aqF.apn = this.aqF.apn & ~this.aqF.anC;
        this.aqF.apW = this.aqF.anu & this.aqF.apW;
        this.aqF.anI = this.aqF.anI & ~this.aqF.anu;
        this.aqF.apd = this.aqF.aox & this.aqF.amW;
        this.aqF.apd = this.aqF.apS ^ this.aqF.apd;
        this.aqF.ape = this.aqF.apd ^ this.aqF.ape;
        this.aqF.apn = this.aqF.ape ^ this.aqF.apn;
        this.aqF.ape = this.aqF.amW & ~this.aqF.anQ;
        this.aqF.apd = this.aqF.ape & this.aqF.apP;
        this.aqF.apd = this.aqF.anj ^ this.aqF.apd;
        this.aqF.anj = this.aqF.api & this.aqF.ape;
        this.aqF.apB = this.aqF.ape ^ this.aqF.apB;
        this.aqF.apB = this.aqF.apB & this.aqF.aoo;
        this.aqF.apg = this.aqF.ape ^ this.aqF.apg;
        this.aqF.apg = this.aqF.apg & this.aqF.apP;
        this.aqF.ape = this.aqF.api & this.aqF.amW;
        this.aqF.ape = this.aqF.aod ^ this.aqF.ape;
        this.aqF.apS = this.aqF.api & this.aqF.amW;
        this.aqF.apS = this.aqF.apE ^ this.aqF.apS;
        this.aqF.apt = this.aqF.apS ^ this.aqF.apt;
        this.aqF.apt = this.aqF.aoo & ~this.aqF.apt;
        this.aqF.apS = this.aqF.amW | this.aqF.anm;
        this.aqF.apT = this.aqF.apS ^ this.aqF.apT;
        this.aqF.ane = this.aqF.apT ^ this.aqF.ane;
        this.aqF.apT = this.aqF.apS & ~this.aqF.anm;
        this.aqF.apT = this.aqF.aox & ~this.aqF.apT;
        this.aqF.anX = this.aqF.anu | this.aqF.apS;
        this.aqF.anX = this.aqF.apa ^ this.aqF.anX;
        this.aqF.anX = this.aqF.anX & ~this.aqF.anC;
        this.aqF.apS = this.aqF.aox & this.aqF.apS;
        this.aqF.apW = this.aqF.apS ^ this.aqF.apW;
        this.aqF.apW = this.aqF.apW | this.aqF.anC;
        this.aqF.anI = this.aqF.apS ^ this.aqF.anI;
        this.aqF.anI = this.aqF.anI & ~this.aqF.anC;
        this.aqF.anI = this.aqF.ane ^ this.aqF.anI;
        this.aqF.ane = this.aqF.anI & ~this.aqF.api;
        this.aqF.anI = this.aqF.api & ~this.aqF.anI;
        this.aqF.apS = this.aqF.anQ | this.aqF.amW;
        this.aqF.apa = this.aqF.apS & ~this.aqF.amW;
        this.aqF.aoM = this.aqF.apa ^ this.aqF.aoM;
        this.aqF.aoM = this.aqF.apP & ~this.aqF.aoM;
        this.aqF.aoM = this.aqF.ape ^ this.aqF.aoM;
        this.aqF.aoM = this.aqF.aoo & ~this.aqF.aoM;
        this.aqF.ape = this.aqF.api & ~this.aqF.apa;
        this.aqF.ape = this.aqF.apE ^ this.aqF.ape;
        this.aqF.ape = this.aqF.apP & ~this.aqF.ape;
        this.aqF.aok = this.aqF.apP & ~this.aqF.apa;
        this.aqF.apQ = this.aqF.aoo & ~this.aqF.apa;
        this.aqF.apQ = this.aqF.apo ^ this.aqF.apQ;
        this.aqF.anj = this.aqF.apS ^ this.aqF.anj;
        this.aqF.aok = this.aqF.anj ^ this.aqF.aok;
        this.aqF.anj = this.aqF.api & this.aqF.apS;
        this.aqF.anj = this.aqF.apa ^ this.aqF.anj;
        this.aqF.ape = this.aqF.anj ^ this.aqF.ape;
        this.aqF.aoM = this.aqF.ape ^ this.aqF.aoM;
        this.aqF.ape = this.aqF.api & this.aqF.apS;
        this.aqF.ape = this.aqF.amW ^ this.aqF.ape;
        this.aqF.apg = this.aqF.ape ^ this.aqF.apg;
        this.aqF.apB = this.aqF.apg ^ this.aqF.apB;
        this.aqF.apB = this.aqF.any & ~this.aqF.apB;
        this.aqF.apB = this.aqF.apQ ^ this.aqF.apB;
        this.aqF.anl = this.aqF.apB ^ this.aqF.anl;
        this.aqF.apB = this.aqF.amV & this.aqF.anl;
        this.aqF.apB = this.aqF.anl & ~this.aqF.apB;
        this.aqF.apQ = this.aqF.amV | this.aqF.anl;
        this.aqF.apg = this.aqF.apQ & ~this.aqF.anl;
        this.aqF.anj = this.aqF.amV ^ this.aqF.anl;
        this.aqF.apa = this.aqF.anl & ~this.aqF.amV;
        this.aqF.apo = this.aqF.amV & ~this.aqF.anl;
        this.aqF.aoU = this.aqF.ape ^ this.aqF.aoU;
        this.aqF.apt = this.aqF.aoU ^ this.aqF.apt;
        this.aqF.apt = this.aqF.any & ~this.aqF.apt;
        this.aqF.apt = this.aqF.aoM ^ this.aqF.apt;
        this.aqF.apt = this.aqF.apt ^ this.aqF.amX;
        // apt, just XORed with amX, is split against anV into aoM (apt & ~anV) and aoU (apt &
        // anV). At any given bit at most one of the two can be 1.
        this.aqF.aoM = this.aqF.apt & ~this.aqF.anV;
        this.aqF.aoU = this.aqF.apt & this.aqF.anV;
        this.aqF.apS = this.aqF.api & this.aqF.apS;
        this.aqF.apS = this.aqF.anQ ^ this.aqF.apS;
        this.aqF.aoP = this.aqF.apS ^ this.aqF.aoP;
        this.aqF.aoP = this.aqF.aoo & ~this.aqF.aoP;
        this.aqF.aoP = this.aqF.apd ^ this.aqF.aoP;
        this.aqF.apd = this.aqF.anQ & ~this.aqF.amW;
        this.aqF.apd = this.aqF.api & this.aqF.apd;
        this.aqF.apd = this.aqF.amW ^ this.aqF.apd;
        this.aqF.apd = this.aqF.apP & this.aqF.apd;
        this.aqF.apd = this.aqF.apf ^ this.aqF.apd;
        this.aqF.apd = this.aqF.aoo & this.aqF.apd;
        this.aqF.apd = this.aqF.aok ^ this.aqF.apd;
        this.aqF.aok = this.aqF.anm & ~this.aqF.amW;
        this.aqF.aph = this.aqF.aok ^ this.aqF.aph;
        this.aqF.aoV = this.aqF.aph ^ this.aqF.aoV;
        this.aqF.anX = this.aqF.aoV ^ this.aqF.anX;
        this.aqF.aoV = this.aqF.anX | this.aqF.api;
        this.aqF.aoV = this.aqF.apn ^ this.aqF.aoV;
        this.aqF.aoV = this.aqF.aoV ^ this.aqF.anR;
        this.aqF.aph = this.aqF.anV & ~this.aqF.aoV;
        this.aqF.anX = this.aqF.api & this.aqF.anX;
        this.aqF.anX = this.aqF.apn ^ this.aqF.anX;
        this.aqF.aob = this.aqF.anX ^ this.aqF.aob;
        this.aqF.apT = this.aqF.aok ^ this.aqF.apT;
        this.aqF.aoj = this.aqF.apT ^ this.aqF.aoj;
        this.aqF.apW = this.aqF.aoj ^ this.aqF.apW;
        this.aqF.anI = this.aqF.apW ^ this.aqF.anI;
        this.aqF.anz = this.aqF.anI ^ this.aqF.anz;
        // anz, just XOR-updated, is combined with anb. anI, apT and aok all start as anb & ~anz,
        // and anI is also masked by amT.
        this.aqF.anI = this.aqF.anb & ~this.aqF.anz;
        this.aqF.anI = this.aqF.anI & this.aqF.amT;
        this.aqF.aoj = this.aqF.anb & this.aqF.anz;
        this.aqF.apT = this.aqF.anb & ~this.aqF.anz;
        this.aqF.aok = this.aqF.anb & ~this.aqF.anz;
        this.aqF.ane = this.aqF.apW ^ this.aqF.ane;
        this.aqF.apK = this.aqF.ane ^ this.aqF.apK;
        this.aqF.ane = this.aqF.api & ~this.aqF.amW;
        this.aqF.ane = this.aqF.apE ^ this.aqF.ane;
        this.aqF.ane = this.aqF.apP & ~this.aqF.ane;
        this.aqF.ane = this.aqF.apM ^ this.aqF.ane;
        this.aqF.ane = this.aqF.aoo & ~this.aqF.ane;
        this.aqF.ane = this.aqF.aps ^ this.aqF.ane;
        this.aqF.ane = this.aqF.any & this.aqF.ane;
        this.aqF.ane = this.aqF.aoP ^ this.aqF.ane;
        this.aqF.apw = this.aqF.ane ^ this.aqF.apw;
        this.aqF.ane = this.aqF.apK | this.aqF.apw;
        this.aqF.aoP = this.aqF.api & ~this.aqF.amW;
        this.aqF.aoP = this.aqF.aod ^ this.aqF.aoP;
        this.aqF.aoR = this.aqF.aoP ^ this.aqF.aoR;
        this.aqF.aoR = this.aqF.aoo & ~this.aqF.aoR;
        this.aqF.aoR = this.aqF.apS ^ this.aqF.aoR;
        this.aqF.aoR = this.aqF.any & ~this.aqF.aoR;
        this.aqF.aoR = this.aqF.apd ^ this.aqF.aoR;
        this.aqF.anL = this.aqF.aoR ^ this.aqF.anL;
        this.aqF.apJ = this.aqF.anR & this.aqF.apJ;
        this.aqF.aom = this.aqF.amX | this.aqF.aom;
        this.aqF.aom = this.aqF.anc ^ this.aqF.aom;
        this.aqF.anc = this.aqF.anZ & this.aqF.aom;
        this.aqF.anc = this.aqF.aoY ^ this.aqF.anc;
        this.aqF.apJ = this.aqF.anc ^ this.aqF.apJ;
        this.aqF.apJ = this.aqF.apJ | this.aqF.anB;
        this.aqF.apJ = this.aqF.apH ^ this.aqF.apJ;
        this.aqF.apc = this.aqF.apJ ^ this.aqF.apc;
        this.aqF.apJ = this.aqF.apc & ~this.aqF.aoJ;
        this.aqF.apH = this.aqF.aoC | this.aqF.apJ;
        this.aqF.anc = this.aqF.apc & ~this.aqF.apJ;
        this.aqF.aoY = this.aqF.aoC | this.aqF.anc;
        this.aqF.aoR = this.aqF.aoC | this.aqF.anc;
        this.aqF.aoR = this.aqF.apJ ^ this.aqF.aoR;
        this.aqF.apd = this.aqF.apv & ~this.aqF.aoR;
        this.aqF.aoO = this.aqF.apJ ^ this.aqF.aoO;
        this.aqF.apJ = this.aqF.aoO & this.aqF.apv;
        this.aqF.apS = this.aqF.apc & ~this.aqF.aoC;
        this.aqF.apS = this.aqF.aoJ ^ this.aqF.apS;
        this.aqF.aoP = this.aqF.aoJ ^ this.aqF.apc;
        this.aqF.aot = this.aqF.aoP ^ this.aqF.aot;
        this.aqF.aod = this.aqF.aot & ~this.aqF.apv;
        this.aqF.aod = this.aqF.apm ^ this.aqF.aod;
        this.aqF.aod = this.aqF.aod & ~this.aqF.ana;
        this.aqF.aoP = this.aqF.aoC | this.aqF.aoP;
        this.aqF.apd = this.aqF.aoP ^ this.aqF.apd;
        this.aqF.apm = this.aqF.apc | this.aqF.aoJ;
        this.aqF.aps = this.aqF.aoJ & ~this.aqF.apc;
        this.aqF.apM = this.aqF.aps & this.aqF.apv;
        this.aqF.apM = this.aqF.aoJ ^ this.aqF.apM;
        this.aqF.apM = this.aqF.apM & ~this.aqF.ana;
        this.aqF.apE = this.aqF.aps & ~this.aqF.aoC;
        this.aqF.apE = this.aqF.apv & ~this.aqF.apE;
        this.aqF.apE = this.aqF.aot ^ this.aqF.apE;
        this.aqF.anN = this.aqF.apE ^ this.aqF.anN;
        this.aqF.aoT = this.aqF.aps ^ this.aqF.aoT;
        this.aqF.aoT = this.aqF.apv & ~this.aqF.aoT;
        this.aqF.aoT = this.aqF.aog ^ this.aqF.aoT;
        this.aqF.aoT = this.aqF.aoT & ~this.aqF.ana;
        this.aqF.aoY = this.aqF.aps ^ this.aqF.aoY;
        this.aqF.aog = this.aqF.aoC | this.aqF.aps;
        this.aqF.aog = this.aqF.apm ^ this.aqF.aog;
        this.aqF.aog = this.aqF.aog & this.aqF.apv;
        this.aqF.aog = this.aqF.aoR ^ this.aqF.aog;
        this.aqF.aod = this.aqF.aog ^ this.aqF.aod;
        // aod is cleared wherever aoc is 1, while the last line clears apX wherever aoc is 0.
        // Those two masks are the final writes of the method.
        this.aqF.aod = this.aqF.aod & ~this.aqF.aoc;
        this.aqF.aog = this.aqF.aoC | this.aqF.aps;
        this.aqF.aog = this.aqF.apv & ~this.aqF.aog;
        this.aqF.aog = this.aqF.aoY ^ this.aqF.aog;
        this.aqF.aps = this.aqF.apc | this.aqF.aps;
        this.aqF.apX = this.aqF.aps ^ this.aqF.apX;
        this.aqF.apX = this.aqF.apX & ~this.aqF.apv;
        this.aqF.apX = this.aqF.aoO ^ this.aqF.apX;
        this.aqF.apX = this.aqF.apX & ~this.aqF.ana;
        this.aqF.apX = this.aqF.aog ^ this.aqF.apX;
        this.aqF.apX = this.aqF.aoc & this.aqF.apX;
    }
}
