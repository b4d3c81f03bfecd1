/*
 * Advances a large Boolean network whose state lives in the fields of the zzai instance held in
 * aqF. Every statement in c combines two of those fields with a bitwise AND, AND-NOT, OR or XOR
 * and stores the result in a field, so each bit position is computed independently of the others.
 * Many fields act as scratch registers that are overwritten and reused again and again. Others,
 * such as anK, ana, anu, amT and anA, are updated by XOR-ing a freshly computed value into their
 * old contents. A field's meaning changes with each assignment, so the statements only work in
 * their present order, and the results stay in the shared instance after c returns.
 */
package com.google.android.gms.internal;

/**
 * Implements zzai$zza through c, whose shown effect is entirely on the fields of the zzai instance
 * given to the constructor.
 */
final class zzai$zzh implements zzai$zza {
    /**
     * Fixed at construction and read by every statement in c, so two zzai$zzh objects built on the
     * same zzai read and alter the same fields.
     */
    final zzai aqF;

    /**
     * Stores the reference as given; c then works directly on that object's fields, not on a copy.
     */
    zzai$zzh(zzai bitSliceState) {
        aqF = bitSliceState;
    }

    /**
     * Straight-line code with no loops or branches, so every call runs the same fixed sequence of
     * field updates, and the outcome depends only on the field values at entry.
     */
    @Override
    public void c(byte[] in, byte[] out) {
        // The incoming aog is consumed at once, so from here aog is scratch: first every bit set
        // in anz is cleared (aog = 1100 and anz = 1010 in binary give 0100), then apA is XOR-ed
        // in, aoS is ORed in and aoi is XOR-ed in.
        aqF.aog = aqF.aog & ~aqF.anz;
        aqF.aog = aqF.apA ^ aqF.aog;
        aqF.aog = aqF.aoS | aqF.aog;
        aqF.aog = aqF.aoi ^ aqF.aog;
        // aod holds this value only long enough to be XOR-ed into anK on the next line, and is not
        // read again until it is fully rewritten from aob and apN. This update therefore matters
        // only through anK.
        aqF.aod = aqF.aog ^ aqF.aod;
        aqF.anK = aqF.aod ^ aqF.anK;
        // apb is built in place by OR with amT, XOR with aoH, OR with anz and XOR with apN. Mixed
        // OR and XOR steps give different results when reordered, so these four must keep this
        // order before the result flows through aoJ into anI.
        aqF.apb = aqF.amT | aqF.apb;
        aqF.apb = aqF.aoH ^ aqF.apb;
        aqF.apb = aqF.apb | aqF.anz;
        aqF.apb = aqF.apN ^ aqF.apb;
        aqF.aoJ = aqF.apb ^ aqF.aoJ;
        aqF.aoJ = aqF.anb & aqF.aoJ;
        aqF.aoJ = aqF.apC ^ aqF.aoJ;
        aqF.anI = aqF.aoJ ^ aqF.anI;
        // aor is XOR-ed into anv, and every field derived below from anv and amR uses this updated
        // anv, not the entry value.
        aqF.aor = aqF.apd ^ aqF.aor;
        aqF.anv = aqF.aor ^ aqF.anv;
        aqF.aor = aqF.anv & aqF.amR;
        // aob is split by the mask aor: the bits outside aor go to apd, and the bits inside go to
        // both aoJ and apC. The two then diverge at once, because apC is masked by anT.
        aqF.apd = aqF.aob & ~aqF.aor;
        aqF.aoJ = aqF.aob & aqF.aor;
        aqF.apC = aqF.aob & aqF.aor;
        aqF.apC = aqF.anT & ~aqF.apC;
        aqF.apb = aqF.anT & aqF.aor;
        // apN holds amR & ~aor, and the next statements copy aob & ~apN into aoH, aod, aog and
        // finally into apN itself. Because apN is overwritten last, the three earlier reads still
        // see the mask and not the masked aob.
        aqF.apN = aqF.amR & ~aqF.aor;
        aqF.aoH = aqF.aob & ~aqF.apN;
        aqF.aod = aqF.aob & ~aqF.apN;
        aqF.aod = aqF.anv ^ aqF.aod;
        aqF.aog = aqF.aob & ~aqF.apN;
        aqF.aog = aqF.aor ^ aqF.aog;
        aqF.aog = aqF.aog | aqF.anT;
        aqF.apN = aqF.aob & ~aqF.apN;
        // aoi collects (anv | apV) ^ apY ^ anD. apA masks aoV by ~anv and by anD, XORs in apY,
        // clears the bits set in amX and then XORs with aoi. So aoi must be complete before apA
        // reads it, after which aoi is reused for apV & ~anv.
        aqF.aoi = aqF.anv | aqF.apV;
        aqF.aoi = aqF.apY ^ aqF.aoi;
        aqF.aoi = aqF.aoi ^ aqF.anD;
        aqF.apA = aqF.aoV & ~aqF.anv;
        aqF.apA = aqF.apA & aqF.anD;
        aqF.apA = aqF.apY ^ aqF.apA;
        aqF.apA = aqF.apA & ~aqF.amX;
        aqF.apA = aqF.aoi ^ aqF.apA;
        aqF.aoi = aqF.apV & ~aqF.anv;
        aqF.aoi = aqF.anY ^ aqF.aoi;
        aqF.aoi = aqF.aoi & aqF.anD;
        // With aoK = anv | amR, aoA becomes anT & ~(aoK ^ (aob & ~aoK)), and aoK ^ (aob & ~aoK)
        // equals aoK | aob. Example: anv = 0001, amR = 0010, aob = 0100 and anT = 1111 give aoA =
        // 1000, which waits to be XOR-ed with apV further down.
        aqF.aoK = aqF.anv | aqF.amR;
        aqF.aoA = aqF.aob & ~aqF.aoK;
        aqF.aoA = aqF.aoK ^ aqF.aoA;
        aqF.aoA = aqF.anT & ~aqF.aoA;
        aqF.aoY = aqF.aob & aqF.aoK;
        aqF.aoY = aqF.anv ^ aqF.aoY;
        aqF.apb = aqF.aoY ^ aqF.apb;
        aqF.apb = aqF.anD | aqF.apb;
        aqF.aoY = aqF.anT & aqF.aoY;
        // apX is set here and not assigned again until apV = anv ^ aob is XOR-ed into it, so the
        // reuse of aoK and apd in between does not affect it.
        aqF.apX = aqF.aoK | aqF.anT;
        // apd takes aoK ^ (aob & ~aor), and its XOR with anT replaces aoK. The next read of aoK,
        // which finishes apd, uses this value before aoK is reset to anv ^ amR.
        aqF.apd = aqF.aoK ^ aqF.apd;
        aqF.aoK = aqF.apd ^ aqF.anT;
        // anj = anv & ~amR seeds apN, apr, aoJ and apd below. In apr the OR with anD forces the
        // bits set in anD to one, while apd's AND-NOT step keeps only the bits where anD is clear.
        aqF.anj = aqF.anv & ~aqF.amR;
        aqF.apN = aqF.anj ^ aqF.apN;
        aqF.apN = aqF.apN & ~aqF.anT;
        aqF.apN = aqF.apO ^ aqF.apN;
        aqF.apr = aqF.anj ^ aqF.aob;
        aqF.aoY = aqF.apr ^ aqF.aoY;
        aqF.apr = aqF.anj & ~aqF.anT;
        aqF.apr = aqF.apd ^ aqF.apr;
        aqF.apr = aqF.anD | aqF.apr;
        aqF.aoJ = aqF.anj ^ aqF.aoJ;
        aqF.apd = aqF.aob & aqF.anj;
        aqF.apd = aqF.aor ^ aqF.apd;
        aqF.apd = aqF.anT & ~aqF.apd;
        aqF.apd = aqF.aoJ ^ aqF.apd;
        aqF.apd = aqF.apd & ~aqF.anD;
        aqF.apd = aqF.aoK ^ aqF.apd;
        aqF.anj = aqF.aob & aqF.anj;
        // aoK is reset to anv ^ amR; the reads in anj, aoJ and aoM that follow, before aoK is next
        // assigned, all see this value.
        aqF.aoK = aqF.anv ^ aqF.amR;
        aqF.anj = aqF.aoK ^ aqF.anj;
        aqF.aog = aqF.anj ^ aqF.aog;
        aqF.aog = aqF.aog & ~aqF.anD;
        aqF.aoJ = aqF.aob & aqF.aoK;
        aqF.aoJ = aqF.aor ^ aqF.aoJ;
        aqF.aoM = aqF.aob & ~aqF.aoK;
        aqF.aoM = aqF.aor ^ aqF.aoM;
        // aor is rebuilt from anZ, anv, anD and amX, with anv XOR-ed back in twice, and is finally
        // cleared where anf is set. No statement touches aor again until it is XOR-ed with aoH
        // much further on, so that value must not be disturbed in between.
        aqF.aor = aqF.anZ & ~aqF.anv;
        aqF.aor = aqF.anZ ^ aqF.aor;
        aqF.aor = aqF.aor & aqF.anD;
        aqF.aor = aqF.anv ^ aqF.aor;
        aqF.aor = aqF.aor & ~aqF.amX;
        aqF.aor = aqF.anv ^ aqF.aor;
        aqF.aor = aqF.anf & ~aqF.aor;
        // apI = amR & ~anv is reused in several forms: aob & apI goes into apF and twice into aoM,
        // and anT & apI goes into aof. aoM is rebuilt from aob & apI because its first copy has
        // already been consumed by apC.
        aqF.apI = aqF.amR & ~aqF.anv;
        aqF.apF = aqF.aob & aqF.apI;
        aqF.aof = aqF.anT & ~aqF.apF;
        aqF.aof = aqF.aod ^ aqF.aof;
        aqF.aof = aqF.anD | aqF.aof;
        aqF.aof = aqF.aoY ^ aqF.aof;
        aqF.apF = aqF.anT & aqF.apF;
        aqF.apF = aqF.aoM ^ aqF.apF;
        aqF.aoM = aqF.aob & aqF.apI;
        aqF.aoM = aqF.aoK ^ aqF.aoM;
        aqF.apC = aqF.aoM ^ aqF.apC;
        aqF.apC = aqF.anD | aqF.apC;
        aqF.aoM = aqF.aob & aqF.apI;
        aqF.aoM = aqF.apI ^ aqF.aoM;
        aqF.aoM = aqF.anT & aqF.aoM;
        aqF.aoM = aqF.anj ^ aqF.aoM;
        // apr is finished by masking with anL and XOR-ing in aof, then XOR-ed into api. The new
        // api at once feeds apW (OR), aop (its bits cleared where api is set) and apr (api | apS),
        // so these three must follow the api update.
        aqF.apr = aqF.aoM ^ aqF.apr;
        aqF.apr = aqF.anL & aqF.apr;
        aqF.apr = aqF.aof ^ aqF.apr;
        aqF.api = aqF.apr ^ aqF.api;
        aqF.apW = aqF.api | aqF.apW;
        aqF.aop = aqF.aop & ~aqF.api;
        aqF.apr = aqF.api | aqF.apS;
        aqF.aof = aqF.anT & aqF.apI;
        aqF.aof = aqF.apO ^ aqF.aof;
        aqF.aof = aqF.aof & ~aqF.anD;
        aqF.aof = aqF.apF ^ aqF.aof;
        aqF.aof = aqF.anL & ~aqF.aof;
        aqF.aof = aqF.apd ^ aqF.aof;
        // ana takes aof by XOR, and together with apv, apc and aoC it drives the next group. For
        // example, aof = ana & apv is then narrowed to apd = aof & ~apc, and ana & ~apv gives apO.
        aqF.ana = aqF.aof ^ aqF.ana;
        aqF.aof = aqF.ana & aqF.apv;
        aqF.apd = aqF.aof & ~aqF.apc;
        aqF.apF = aqF.aof & ~aqF.apc;
        aqF.apy = aqF.aof ^ aqF.apy;
        aqF.aof = aqF.ana & ~aqF.apv;
        aqF.apO = aqF.aof & ~aqF.apc;
        aqF.apO = aqF.aof ^ aqF.apO;
        aqF.aoM = aqF.aof ^ aqF.apc;
        aqF.anj = aqF.aoC & ~aqF.aoM;
        aqF.aoK = aqF.aoC & aqF.aoM;
        aqF.aoK = aqF.apy ^ aqF.aoK;
        aqF.aof = aqF.aof & aqF.aoC;
        aqF.aof = aqF.apO ^ aqF.aof;
        aqF.apO = aqF.apv ^ aqF.ana;
        aqF.apy = aqF.apO & ~aqF.aoC;
        aqF.apM = aqF.apO ^ aqF.apM;
        aqF.aoY = aqF.aoC & aqF.apM;
        aqF.aod = aqF.aoC & ~aqF.apM;
        aqF.aod = aqF.ana ^ aqF.aod;
        // Since aon = apv | ana, apl = aon & ~ana equals apv & ~ana. With apv = 0110 and ana =
        // 0011, aon = 0111 and apl = 0100.
        aqF.aon = aqF.apv | aqF.ana;
        aqF.apl = aqF.aon & ~aqF.ana;
        aqF.apE = aqF.aoC | aqF.apl;
        aqF.apE = aqF.aoM ^ aqF.apE;
        // After apZ is XOR-ed with apl, it is read twice against aoC: first into apl and then into
        // itself. apl must take its copy before apZ is masked in place.
        aqF.apZ = aqF.apl ^ aqF.apZ;
        aqF.apl = aqF.apZ & aqF.aoC;
        aqF.apl = aqF.ana ^ aqF.apl;
        aqF.apZ = aqF.apZ & aqF.aoC;
        aqF.apd = aqF.aon ^ aqF.apd;
        aqF.apZ = aqF.apd ^ aqF.apZ;
        aqF.aoz = aqF.aon ^ aqF.aoz;
        aqF.aoz = aqF.aoz & ~aqF.aoC;
        aqF.apd = aqF.ana & ~aqF.apc;
        aqF.apd = aqF.apv ^ aqF.apd;
        aqF.apd = aqF.apd & ~aqF.aoC;
        aqF.apd = aqF.apM ^ aqF.apd;
        // The earlier apM has already been consumed by aoY, aod and apd. apM now holds apv & ~ana,
        // whose apc-masked form is XOR-ed into apT before apM is reset to (aoC | (ana ^ apc)) ^
        // apO.
        aqF.apM = aqF.apv & ~aqF.ana;
        aqF.apF = aqF.apM ^ aqF.apF;
        aqF.anj = aqF.apF ^ aqF.anj;
        aqF.apF = aqF.apM & ~aqF.apc;
        aqF.apF = aqF.aon ^ aqF.apF;
        aqF.aoY = aqF.apF ^ aqF.aoY;
        aqF.apy = aqF.apF ^ aqF.apy;
        aqF.apM = aqF.apM & ~aqF.apc;
        aqF.apM = aqF.ana ^ aqF.apM;
        aqF.apT = aqF.apM ^ aqF.apT;
        aqF.apM = aqF.ana ^ aqF.apc;
        aqF.apM = aqF.aoC | aqF.apM;
        aqF.apM = aqF.apO ^ aqF.apM;
        // aoH, last set from aob & ~apN, is XOR-ed with apI, masked by anT and XOR-ed with aoJ
        // before being added into aog. It is then rebuilt from apn and anv, so aog holds the only
        // use of the old value.
        aqF.aoH = aqF.apI ^ aqF.aoH;
        aqF.aoH = aqF.anT & aqF.aoH;
        aqF.aoH = aqF.aoJ ^ aqF.aoH;
        aqF.aog = aqF.aoH ^ aqF.aog;
        aqF.aoH = aqF.apn ^ aqF.anv;
        aqF.aoH = aqF.aoH & ~aqF.anD;
        aqF.aoH = aqF.apn ^ aqF.aoH;
        aqF.aoH = aqF.amX | aqF.aoH;
        aqF.apn = aqF.anZ & ~aqF.anv;
        aqF.aoe = aqF.apn ^ aqF.aoe;
        aqF.aoe = aqF.amX | aqF.aoe;
        aqF.aoJ = aqF.apn & aqF.anD;
        aqF.aoJ = aqF.apY ^ aqF.aoJ;
        aqF.aoJ = aqF.amX | aqF.aoJ;
        aqF.aoJ = aqF.apn ^ aqF.aoJ;
        aqF.aoJ = aqF.anf & aqF.aoJ;
        aqF.aoJ = aqF.apA ^ aqF.aoJ;
        // aoJ ends as a chain that XORs in apA and any, and it becomes the pivot of the next group
        // with anG, anW and amU. any still holds its entry value here, since nothing assigns it
        // before this point.
        aqF.aoJ = aqF.aoJ ^ aqF.any;
        aqF.apZ = aqF.apZ & ~aqF.aoJ;
        aqF.apZ = aqF.apy ^ aqF.apZ;
        // These statements split aoJ and anG into their overlap and differences: apy = aoJ & ~anG,
        // aps = aoJ & anG, apz = aoJ & ~aps and aoT = anG ^ aoJ. With aoJ = 1100 and anG = 1010,
        // apy = 0100, aps = 1000, apz = 0100 and aoT = 0110.
        aqF.apy = aqF.aoJ & ~aqF.anG;
        aqF.apA = aqF.anW & aqF.apy;
        aqF.apy = aqF.apy ^ aqF.anW;
        aqF.ane = aqF.apy ^ aqF.ane;
        aqF.apT = aqF.apT | aqF.aoJ;
        // apy is reused for anG | aoJ; its earlier value has already been consumed by apA and,
        // after XOR with anW, by ane.
        aqF.apy = aqF.anG | aqF.aoJ;
        aqF.apn = aqF.anW & ~aqF.apy;
        aqF.apn = aqF.aoJ ^ aqF.apn;
        aqF.apn = aqF.apn & aqF.amU;
        aqF.apY = aqF.anW & aqF.apy;
        aqF.apI = aqF.anW & ~aqF.apy;
        aqF.apO = aqF.amU & ~aqF.apI;
        aqF.apO = aqF.app ^ aqF.apO;
        aqF.app = aqF.apy & ~aqF.aoJ;
        aqF.apF = aqF.apy ^ aqF.anW;
        aqF.aon = aqF.amU | aqF.apF;
        aqF.aps = aqF.apy ^ aqF.aps;
        aqF.apn = aqF.aps ^ aqF.apn;
        aqF.aps = aqF.aoJ & aqF.anG;
        aqF.aoM = aqF.amU | aqF.aps;
        aqF.aoN = aqF.aps ^ aqF.anW;
        aqF.aoN = aqF.aoN ^ aqF.amU;
        aqF.apz = aqF.aoJ & ~aqF.aps;
        aqF.apA = aqF.apz ^ aqF.apA;
        aqF.aol = aqF.apz ^ aqF.aol;
        aqF.aol = aqF.amU | aqF.aol;
        aqF.aol = aqF.anW ^ aqF.aol;
        aqF.apL = aqF.apz ^ aqF.apL;
        aqF.apz = aqF.amU & ~aqF.apL;
        aqF.aoT = aqF.anG ^ aqF.aoJ;
        aqF.apY = aqF.aoT ^ aqF.apY;
        aqF.apY = aqF.amU | aqF.apY;
        aqF.apQ = aqF.anW & aqF.aoT;
        aqF.apQ = aqF.aps ^ aqF.apQ;
        aqF.apQ = aqF.apQ & ~aqF.amU;
        aqF.apQ = aqF.apL ^ aqF.apQ;
        aqF.apL = aqF.anW & aqF.aoT;
        aqF.apL = aqF.app ^ aqF.apL;
        aqF.apL = aqF.amU & ~aqF.apL;
        aqF.aoT = aqF.anW & ~aqF.aoT;
        aqF.aoT = aqF.apy ^ aqF.aoT;
        aqF.aoT = aqF.amU | aqF.aoT;
        aqF.aoT = aqF.apI ^ aqF.aoT;
        // aos takes aoJ by XOR, and its new value is folded into both apY and apo.
        aqF.aos = aqF.aoJ ^ aqF.aos;
        aqF.apY = aqF.aos ^ aqF.apY;
        aqF.apo = aqF.aos ^ aqF.apo;
        aqF.apl = aqF.aoJ | aqF.apl;
        aqF.apl = aqF.aof ^ aqF.apl;
        aqF.aof = aqF.amU & ~aqF.aoJ;
        aqF.aof = aqF.apA ^ aqF.aof;
        // anj, aod, aoY and aoz, built in the ana group, are cleared where aoJ is set or ORed with
        // aoJ here and then XOR-ed with partners from that group. This is where aoJ reaches them,
        // so these lines must follow aoJ's final assignment.
        aqF.anj = aqF.anj & ~aqF.aoJ;
        aqF.anj = aqF.aoK ^ aqF.anj;
        aqF.aod = aqF.aod & ~aqF.aoJ;
        aqF.aod = aqF.apM ^ aqF.aod;
        aqF.apM = aqF.anW & ~aqF.aoJ;
        aqF.apM = aqF.aoJ ^ aqF.apM;
        aqF.apL = aqF.apM ^ aqF.apL;
        aqF.apM = aqF.amU | aqF.apM;
        aqF.aoY = aqF.aoY & ~aqF.aoJ;
        aqF.aoY = aqF.apd ^ aqF.aoY;
        aqF.aoz = aqF.aoJ | aqF.aoz;
        aqF.aoz = aqF.apE ^ aqF.aoz;
        // apE starts as anY ^ (aoo & ~anv), and anY is then overwritten with apE & anD, so the
        // incoming anY is consumed by apE first.
        aqF.apE = aqF.aoo & ~aqF.anv;
        aqF.apE = aqF.anY ^ aqF.apE;
        aqF.anY = aqF.apE & aqF.anD;
        aqF.aok = aqF.apE ^ aqF.aok;
        aqF.apE = aqF.aoV & ~aqF.anv;
        aqF.apE = aqF.apV ^ aqF.apE;
        aqF.anY = aqF.apE ^ aqF.anY;
        aqF.anY = aqF.amX | aqF.anY;
        aqF.aoo = aqF.aoo & ~aqF.anv;
        aqF.aoo = aqF.aoV ^ aqF.aoo;
        aqF.aoo = aqF.aoo & aqF.anD;
        // apV is rebound to anv ^ aob and XOR-ed into both apX and aoA. apX then reaches apC, and
        // aoA reaches apb, which is masked by anL, XOR-ed with aog and XOR-ed into anc.
        aqF.apV = aqF.anv ^ aqF.aob;
        aqF.apX = aqF.apV ^ aqF.apX;
        aqF.apC = aqF.apX ^ aqF.apC;
        aqF.aoA = aqF.apV ^ aqF.aoA;
        aqF.apb = aqF.aoA ^ aqF.apb;
        aqF.apb = aqF.anL & ~aqF.apb;
        aqF.apb = aqF.aog ^ aqF.apb;
        aqF.anc = aqF.apb ^ aqF.anc;
        // apb is reused for (anv | anZ) ^ aoF and folded into both aoi and aoo, and anY then
        // absorbs aoo.
        aqF.apb = aqF.anv | aqF.anZ;
        aqF.apb = aqF.aoF ^ aqF.apb;
        aqF.aoi = aqF.apb ^ aqF.aoi;
        aqF.aoo = aqF.apb ^ aqF.aoo;
        aqF.anY = aqF.aoo ^ aqF.anY;
        aqF.aoo = aqF.anv | aqF.anZ;
        aqF.aoo = aqF.ann ^ aqF.aoo;
        aqF.aoo = aqF.aoo & ~aqF.anD;
        aqF.aoo = aqF.amX | aqF.aoo;
        aqF.aoo = aqF.aoi ^ aqF.aoo;
        aqF.aoo = aqF.anf & ~aqF.aoo;
        aqF.aoi = aqF.anv | aqF.aoV;
        aqF.aoi = aqF.anD & aqF.aoi;
        aqF.aoi = aqF.apE ^ aqF.aoi;
        // aor, held unchanged since its long build-up, is finally XOR-ed with aoH and then into
        // anu.
        aqF.aoH = aqF.aoi ^ aqF.aoH;
        aqF.aor = aqF.aoH ^ aqF.aor;
        aqF.anu = aqF.aor ^ aqF.anu;
        // aor is reused for anK ^ anu, with anK as updated at the start of c; the bits where
        // exactly one of the two is set feed later terms through anS.
        aqF.aor = aqF.anK ^ aqF.anu;
        // aoI and apG are each split against api into x & ~api and api & ~x, and each half is
        // XOR-ed with a partner before updating an outer field: aoI's halves reach anz and apK,
        // and apG's halves reach aob and anR. anz changes here, so every later read of anz sees
        // the new value.
        aqF.aoI = aqF.anu | aqF.aoI;
        aqF.aoI = aqF.aom ^ aqF.aoI;
        aqF.aom = aqF.aoI & ~aqF.api;
        aqF.aoI = aqF.api & ~aqF.aoI;
        aqF.apa = aqF.apa & ~aqF.anu;
        aqF.apa = aqF.aoX ^ aqF.apa;
        aqF.aom = aqF.apa ^ aqF.aom;
        aqF.anz = aqF.aom ^ aqF.anz;
        aqF.aoI = aqF.apa ^ aqF.aoI;
        aqF.apK = aqF.aoI ^ aqF.apK;
        aqF.apG = aqF.apG & ~aqF.anu;
        aqF.apG = aqF.aoy ^ aqF.apG;
        aqF.aoy = aqF.apG & ~aqF.api;
        aqF.apG = aqF.api & ~aqF.apG;
        aqF.aoI = aqF.anK & ~aqF.anu;
        aqF.apa = aqF.aoI & ~aqF.anC;
        aqF.aom = aqF.aoI & ~aqF.anC;
        // With aoX = anK & anu, aoH = anu & ~aoX equals anu & ~anK, and apE = (anu | anK) & ~anu
        // equals anK & ~anu. For anK = 1100 and anu = 1010, aoX = 1000, aoH = 0010 and apE = 0100.
        aqF.aoX = aqF.anK & aqF.anu;
        aqF.aoH = aqF.anu & ~aqF.aoX;
        aqF.aoi = aqF.anC | aqF.aoH;
        aqF.apE = aqF.anu | aqF.anK;
        aqF.apE = aqF.apE & ~aqF.anu;
        aqF.aoU = aqF.anu | aqF.aoU;
        aqF.aoU = aqF.aph ^ aqF.aoU;
        aqF.aoy = aqF.aoU ^ aqF.aoy;
        aqF.aob = aqF.aoy ^ aqF.aob;
        aqF.apG = aqF.aoU ^ aqF.apG;
        aqF.anR = aqF.apG ^ aqF.anR;
        aqF.apG = aqF.anu & ~aqF.anK;
        // apj takes anv by XOR. aoh is built from apj, anD, apN, anL and apC and XOR-ed into aoa,
        // and then aoa, ang, ano and anw drive the next group.
        aqF.apj = aqF.anv ^ aqF.apj;
        aqF.aoh = aqF.apj ^ aqF.aoh;
        aqF.aoh = aqF.aoh & ~aqF.anD;
        aqF.aoh = aqF.apN ^ aqF.aoh;
        aqF.aoh = aqF.anL & aqF.aoh;
        aqF.aoh = aqF.apC ^ aqF.aoh;
        aqF.aoa = aqF.aoh ^ aqF.aoa;
        aqF.aoh = aqF.anw | aqF.aoa;
        // ang & ~aoa is formed separately for apC, apN, apX, apB and apA, and ang & aoa for apj,
        // apV and aoU, because each copy is altered differently before it is used.
        aqF.apC = aqF.ang & ~aqF.aoa;
        aqF.apN = aqF.ang & ~aqF.aoa;
        aqF.apj = aqF.ang & aqF.aoa;
        aqF.apj = aqF.anw & ~aqF.apj;
        aqF.apu = aqF.aoa ^ aqF.apu;
        aqF.aoU = aqF.aoa & ~aqF.ano;
        aqF.aoy = aqF.ang & aqF.aoU;
        aqF.aph = aqF.aoa & ~aqF.aoU;
        aqF.apb = aqF.anw & ~aqF.aph;
        aqF.aoF = aqF.ang & ~aqF.aoU;
        aqF.aoF = aqF.aoU ^ aqF.aoF;
        aqF.aog = aqF.aoa & aqF.ano;
        aqF.aoA = aqF.aog ^ aqF.ang;
        aqF.aoh = aqF.aoA ^ aqF.aoh;
        aqF.aoA = aqF.aoA & aqF.anw;
        aqF.apV = aqF.ang & aqF.aoa;
        aqF.apX = aqF.ang & ~aqF.aoa;
        aqF.apX = aqF.apX & aqF.anw;
        aqF.apX = aqF.apB ^ aqF.apX;
        aqF.apX = aqF.amY & ~aqF.apX;
        aqF.apB = aqF.ang & ~aqF.aoa;
        aqF.apB = aqF.aoU ^ aqF.apB;
        aqF.aoU = aqF.ang & aqF.aoa;
        aqF.aoU = aqF.aog ^ aqF.aoU;
        aqF.apd = aqF.aoU & aqF.anw;
        aqF.aoK = aqF.aoU & ~aqF.anw;
        aqF.aoK = aqF.aoU ^ aqF.aoK;
        // ORing with anE forces the bits set in anE to one in aoK. aoK keeps that value,
        // untouched, until it is XOR-ed with apA into anx.
        aqF.aoK = aqF.amY & aqF.aoK;
        aqF.aoK = aqF.anE | aqF.aoK;
        aqF.aoU = aqF.ang & aqF.aoa;
        aqF.apA = aqF.ang & ~aqF.aoa;
        aqF.apA = aqF.aog ^ aqF.apA;
        aqF.apA = aqF.apA & aqF.anw;
        aqF.apA = aqF.apu ^ aqF.apA;
        aqF.apA = aqF.amY & aqF.apA;
        aqF.apu = aqF.ano ^ aqF.aoa;
        aqF.aoU = aqF.apu ^ aqF.aoU;
        aqF.aoU = aqF.aoU & ~aqF.anw;
        aqF.aoU = aqF.apB ^ aqF.aoU;
        aqF.aog = aqF.ang & ~aqF.apu;
        aqF.aog = aqF.aog & aqF.anw;
        aqF.apC = aqF.apu ^ aqF.apC;
        aqF.apd = aqF.apC ^ aqF.apd;
        aqF.apd = aqF.amY & aqF.apd;
        aqF.apd = aqF.aoh ^ aqF.apd;
        aqF.aoA = aqF.apu ^ aqF.aoA;
        aqF.apx = aqF.aoA ^ aqF.apx;
        aqF.aoA = aqF.aoa & ~aqF.aoX;
        aqF.apu = aqF.ano & ~aqF.aoa;
        aqF.aoh = aqF.anw & ~aqF.apu;
        aqF.aoh = aqF.apB ^ aqF.aoh;
        aqF.aoh = aqF.amY & aqF.aoh;
        aqF.apN = aqF.apu ^ aqF.apN;
        aqF.apB = aqF.anw & ~aqF.apN;
        aqF.apB = aqF.aph ^ aqF.apB;
        aqF.aoh = aqF.apB ^ aqF.aoh;
        // Here anE clears bits instead of setting them, masking aoh before it is XOR-ed with apd
        // into anP.
        aqF.aoh = aqF.aoh & ~aqF.anE;
        aqF.aoh = aqF.apd ^ aqF.aoh;
        aqF.anP = aqF.aoh ^ aqF.anP;
        aqF.apN = aqF.anw & ~aqF.apN;
        aqF.apN = aqF.aoF ^ aqF.apN;
        aqF.apX = aqF.apN ^ aqF.apX;
        aqF.apN = aqF.apu | aqF.aoa;
        aqF.apV = aqF.apN ^ aqF.apV;
        aqF.apj = aqF.apV ^ aqF.apj;
        aqF.apj = aqF.amY & aqF.apj;
        aqF.apj = aqF.apb ^ aqF.apj;
        // After the OR with anE and the XORs with apx and ant, apj keeps this value for the rest
        // of c and is read later against amX and anZ.
        aqF.apj = aqF.apj | aqF.anE;
        aqF.apj = aqF.apx ^ aqF.apj;
        aqF.apj = aqF.apj ^ aqF.ant;
        aqF.aoy = aqF.apN ^ aqF.aoy;
        aqF.aog = aqF.aoy ^ aqF.aog;
        aqF.apA = aqF.aog ^ aqF.apA;
        aqF.apA = aqF.apA & ~aqF.anE;
        aqF.apA = aqF.apX ^ aqF.apA;
        // anT takes its XOR update here; later reads of anT, such as the amR masks, use the new
        // value, while all reads above used the entry value.
        aqF.anT = aqF.apA ^ aqF.anT;
        aqF.apA = aqF.ang & aqF.apu;
        aqF.apA = aqF.apu ^ aqF.apA;
        aqF.apA = aqF.amY & ~aqF.apA;
        aqF.apA = aqF.aoU ^ aqF.apA;
        aqF.aoK = aqF.apA ^ aqF.aoK;
        aqF.anx = aqF.aoK ^ aqF.anx;
        // aoV still holds its entry value here, since nothing assigns it earlier. It is masked in
        // place, combined with aok and aoo, and the result is XOR-ed into anU, which the next two
        // lines read.
        aqF.aoV = aqF.aoV & ~aqF.anv;
        aqF.aoV = aqF.anZ ^ aqF.aoV;
        aqF.aoV = aqF.aoV & aqF.anD;
        aqF.aoV = aqF.amX | aqF.aoV;
        aqF.aoV = aqF.aok ^ aqF.aoV;
        aqF.aoo = aqF.aoV ^ aqF.aoo;
        aqF.anU = aqF.aoo ^ aqF.anU;
        aqF.anN = aqF.anN & ~aqF.anU;
        aqF.aoE = aqF.anU & ~aqF.aoE;
        aqF.aoo = aqF.anv | aqF.anZ;
        aqF.aoo = aqF.anD & ~aqF.aoo;
        aqF.aoe = aqF.aoo ^ aqF.aoe;
        aqF.aoe = aqF.anf & aqF.aoe;
        aqF.aoe = aqF.anY ^ aqF.aoe;
        // anQ is XOR-updated and folded into apD. anQ, amW, ans and api then appear in most of the
        // following combinations, where api either ORs bits in or, through & ~api, clears them.
        aqF.anQ = aqF.aoe ^ aqF.anQ;
        aqF.apD = aqF.anQ ^ aqF.apD;
        aqF.aoe = aqF.amW | aqF.anQ;
        aqF.anY = aqF.ans | aqF.aoe;
        aqF.anY = aqF.api | aqF.anY;
        aqF.aoe = aqF.ans | aqF.aoe;
        aqF.aoo = aqF.anQ & ~aqF.amW;
        aqF.aoV = aqF.aoo & ~aqF.ans;
        aqF.aok = aqF.aoo & ~aqF.api;
        aqF.aoK = aqF.aoo ^ aqF.ans;
        aqF.aoK = aqF.aoK ^ aqF.api;
        aqF.apA = aqF.anQ & ~aqF.aoo;
        aqF.aoU = aqF.api | aqF.apA;
        aqF.aoU = aqF.anQ ^ aqF.aoU;
        aqF.apu = aqF.apA ^ aqF.ans;
        aqF.apu = aqF.apu & ~aqF.api;
        aqF.apu = aqF.apS ^ aqF.apu;
        aqF.aoe = aqF.apA ^ aqF.aoe;
        aqF.aoe = aqF.aoe & ~aqF.api;
        aqF.aoe = aqF.anQ ^ aqF.aoe;
        aqF.apA = aqF.aoo & ~aqF.ans;
        aqF.apS = aqF.ans | aqF.aoo;
        aqF.aop = aqF.apS ^ aqF.aop;
        aqF.apS = aqF.anQ & ~aqF.ans;
        aqF.apX = aqF.anQ & aqF.amW;
        // aog = amW ^ anQ forms aoy with ans twice, because the first aoy is consumed into apW
        // before being rebuilt with aoo.
        aqF.aog = aqF.amW ^ aqF.anQ;
        aqF.aoy = aqF.aog & ~aqF.ans;
        aqF.aoy = aqF.apX ^ aqF.aoy;
        aqF.apW = aqF.aoy ^ aqF.apW;
        aqF.aoy = aqF.aog & ~aqF.ans;
        aqF.aoy = aqF.aoo ^ aqF.aoy;
        aqF.apS = aqF.aog ^ aqF.apS;
        aqF.apS = aqF.api | aqF.apS;
        aqF.aoo = aqF.amW & ~aqF.anQ;
        aqF.apX = aqF.ans | aqF.aoo;
        aqF.apX = aqF.aog ^ aqF.apX;
        aqF.apS = aqF.apX ^ aqF.apS;
        aqF.apX = aqF.ans | aqF.aoo;
        aqF.apX = aqF.amW ^ aqF.apX;
        aqF.apN = aqF.api | aqF.apX;
        aqF.aok = aqF.apX ^ aqF.aok;
        // apX is rebound to aoo | anQ, and apx is rebuilt from apX & ~ans three times, each time
        // paired with a different partner (apr and anY, then anQ, then aog), because the previous
        // copy has already been consumed.
        aqF.apX = aqF.aoo | aqF.anQ;
        aqF.apx = aqF.apX & ~aqF.ans;
        aqF.apr = aqF.apx ^ aqF.apr;
        aqF.anY = aqF.apx ^ aqF.anY;
        aqF.apx = aqF.apX & ~aqF.ans;
        aqF.apx = aqF.anQ ^ aqF.apx;
        aqF.apN = aqF.apx ^ aqF.apN;
        aqF.apx = aqF.apX & ~aqF.ans;
        aqF.apx = aqF.aog ^ aqF.apx;
        aqF.apx = aqF.api | aqF.apx;
        aqF.apA = aqF.apX ^ aqF.apA;
        aqF.apx = aqF.apA ^ aqF.apx;
        aqF.apA = aqF.aoo & ~aqF.ans;
        aqF.apA = aqF.aog ^ aqF.apA;
        aqF.apA = aqF.api | aqF.apA;
        aqF.apA = aqF.apD ^ aqF.apA;
        aqF.aoV = aqF.aoo ^ aqF.aoV;
        aqF.aoV = aqF.aoV ^ aqF.api;
        // ani, amS, anq, any, aoc and aoQ are read here with their entry values; they are narrowed
        // by AND-NOT into anq, which reaches and through aot.
        aqF.amS = aqF.ani & ~aqF.amS;
        aqF.anq = aqF.amS & ~aqF.anq;
        aqF.anq = aqF.any & ~aqF.anq;
        aqF.aot = aqF.anq ^ aqF.aot;
        aqF.aot = aqF.aot | aqF.aoc;
        aqF.aot = aqF.aoQ ^ aqF.aot;
        aqF.and = aqF.aot ^ aqF.and;
        // The new and is masked against aoO, amV, aoZ, apH and anl. Most results are ORed with anB
        // or masked by ant before being XOR-ed together, and aoq and aoj collect them for the XOR
        // into aoc.
        aqF.aot = aqF.and & ~aqF.aoO;
        aqF.aot = aqF.aot & ~aqF.anB;
        aqF.aoQ = aqF.and & aqF.amV;
        aqF.aoQ = aqF.anl ^ aqF.aoQ;
        aqF.anq = aqF.amV ^ aqF.and;
        aqF.any = aqF.and & ~aqF.aoZ;
        aqF.any = aqF.aoZ ^ aqF.any;
        aqF.any = aqF.any | aqF.anB;
        aqF.amS = aqF.and & aqF.amV;
        aqF.amS = aqF.aoj ^ aqF.amS;
        aqF.aoj = aqF.and & ~aqF.apH;
        aqF.aoj = aqF.aoZ ^ aqF.aoj;
        aqF.ani = aqF.aoj | aqF.anB;
        aqF.ani = aqF.anq ^ aqF.ani;
        aqF.aoj = aqF.aoj | aqF.anB;
        aqF.aoj = aqF.amS ^ aqF.aoj;
        aqF.aoj = aqF.ant | aqF.aoj;
        aqF.amS = aqF.and & ~aqF.anl;
        aqF.amS = aqF.aoL ^ aqF.amS;
        aqF.any = aqF.amS ^ aqF.any;
        aqF.aoR = aqF.and & aqF.aoR;
        aqF.aoR = aqF.anB | aqF.aoR;
        aqF.amS = aqF.and & ~aqF.amV;
        aqF.amS = aqF.apH ^ aqF.amS;
        aqF.aoR = aqF.amS ^ aqF.aoR;
        aqF.aoj = aqF.aoR ^ aqF.aoj;
        aqF.apq = aqF.and & ~aqF.apq;
        aqF.apq = aqF.aoO ^ aqF.apq;
        aqF.aot = aqF.apq ^ aqF.aot;
        aqF.apq = aqF.and & ~aqF.apH;
        aqF.apq = aqF.apq & ~aqF.anB;
        aqF.apq = aqF.aoQ ^ aqF.apq;
        aqF.apq = aqF.apq & ~aqF.ant;
        aqF.apq = aqF.ani ^ aqF.apq;
        aqF.apH = aqF.and & aqF.apH;
        aqF.apH = aqF.aoZ ^ aqF.apH;
        aqF.aoq = aqF.apH ^ aqF.aoq;
        aqF.aoq = aqF.ant | aqF.aoq;
        aqF.aoq = aqF.any ^ aqF.aoq;
        // any is reused for anX & ~aoq and, after XOR with aoj, is XOR-ed into aoc. It is scratch
        // again right away, taking anw & ~aoc on the next line.
        aqF.any = aqF.anX & ~aqF.aoq;
        aqF.any = aqF.aoj ^ aqF.any;
        aqF.aoc = aqF.any ^ aqF.aoc;
        aqF.any = aqF.anw & ~aqF.aoc;
        // The new aoc is combined with anw and anE into several masks. Most of these are either
        // ORed with anU or cleared where anU is set, and anM later picks among them by AND and
        // AND-NOT.
        aqF.aoZ = aqF.anE & ~aqF.any;
        aqF.ani = aqF.any ^ aqF.anE;
        aqF.ani = aqF.ani & ~aqF.anU;
        aqF.aoQ = aqF.anE & aqF.any;
        aqF.aoQ = aqF.aoQ & ~aqF.anU;
        aqF.aoQ = aqF.any ^ aqF.aoQ;
        aqF.aoO = aqF.anw & ~aqF.any;
        aqF.aoR = aqF.anE & ~aqF.aoO;
        aqF.aoR = aqF.aoO ^ aqF.aoR;
        aqF.aoO = aqF.anE & ~aqF.aoO;
        aqF.aoO = aqF.anU | aqF.aoO;
        aqF.amS = aqF.anE & ~aqF.any;
        aqF.aoL = aqF.aoc ^ aqF.anw;
        aqF.anq = aqF.anE & aqF.aoL;
        aqF.anq = aqF.any ^ aqF.anq;
        aqF.apD = aqF.anE & aqF.aoL;
        aqF.aog = aqF.aoL ^ aqF.anE;
        aqF.aog = aqF.aog & ~aqF.anU;
        aqF.aoZ = aqF.aoL ^ aqF.aoZ;
        aqF.aoO = aqF.aoZ ^ aqF.aoO;
        aqF.aoL = aqF.anE & ~aqF.aoL;
        aqF.aoL = aqF.any ^ aqF.aoL;
        aqF.anN = aqF.aoL ^ aqF.anN;
        aqF.anN = aqF.anM & ~aqF.anN;
        aqF.aoL = aqF.aoc & aqF.anw;
        aqF.aoL = aqF.anE & aqF.aoL;
        aqF.aoL = aqF.anw ^ aqF.aoL;
        aqF.aoL = aqF.anU | aqF.aoL;
        aqF.any = aqF.anE & ~aqF.aoc;
        aqF.aoL = aqF.any ^ aqF.aoL;
        aqF.apl = aqF.aoc & ~aqF.apl;
        aqF.apl = aqF.aod ^ aqF.apl;
        // and is XOR-updated a second time, now with apl built from aoc and the ana group's aod
        // term. Its earlier update from aot has already been read by the masks above.
        aqF.and = aqF.apl ^ aqF.and;
        aqF.apZ = aqF.apZ & ~aqF.aoc;
        aqF.apZ = aqF.aoz ^ aqF.apZ;
        // anv takes its XOR update here, so every read of anv from now on, including the anZ pairs
        // below, sees the new value.
        aqF.anv = aqF.apZ ^ aqF.anv;
        aqF.apZ = aqF.aoc | aqF.anw;
        aqF.apf = aqF.apZ ^ aqF.apf;
        aqF.apl = aqF.anU & ~aqF.apf;
        aqF.apl = aqF.aoR ^ aqF.apl;
        aqF.apl = aqF.anM & ~aqF.apl;
        aqF.apf = aqF.anU | aqF.apf;
        aqF.aod = aqF.anU & ~aqF.apZ;
        aqF.aod = aqF.aoZ ^ aqF.aod;
        aqF.aod = aqF.anM & aqF.aod;
        aqF.aoZ = aqF.anE & aqF.aoc;
        aqF.aoY = aqF.aoc & ~aqF.aoY;
        aqF.aoY = aqF.aoz ^ aqF.aoY;
        aqF.anr = aqF.aoY ^ aqF.anr;
        // These statements derive the overlap and differences of anz and anr: aoz = anz ^ anr, any
        // = anz & anr, apX = anz & ~anr, apb = anr | apX = anr | anz, and apV = anr & ~anz. With
        // anz = 1100 and anr = 1010: aoz = 0110, any = 1000, apX = 0100, apb = 1110 and apV =
        // 0010.
        aqF.aoY = aqF.anP & aqF.anr;
        aqF.aoz = aqF.anz ^ aqF.anr;
        aqF.any = aqF.anz & aqF.anr;
        aqF.apX = aqF.anz & ~aqF.anr;
        aqF.apb = aqF.anr | aqF.apX;
        aqF.apV = aqF.anr & ~aqF.anz;
        aqF.aoF = aqF.anr | aqF.anz;
        aqF.aoh = aqF.anE & ~aqF.aoc;
        aqF.aoh = aqF.aoc ^ aqF.aoh;
        aqF.apd = aqF.aoh & ~aqF.anU;
        aqF.apT = aqF.aoc & aqF.apT;
        aqF.apT = aqF.anj ^ aqF.apT;
        // anF's only read and write in c is this XOR with apT.
        aqF.anF = aqF.apT ^ aqF.anF;
        aqF.apk = aqF.aoc ^ aqF.apk;
        aqF.aoE = aqF.apk ^ aqF.aoE;
        aqF.aog = aqF.apk ^ aqF.aog;
        aqF.aog = aqF.anM & aqF.aog;
        aqF.aog = aqF.aoE ^ aqF.aog;
        aqF.aoE = aqF.aoc & ~aqF.anw;
        aqF.apD = aqF.aoE ^ aqF.apD;
        aqF.ani = aqF.apD ^ aqF.ani;
        aqF.anN = aqF.ani ^ aqF.anN;
        aqF.apm = aqF.aoE ^ aqF.apm;
        aqF.apm = aqF.apm & ~aqF.anU;
        aqF.apm = aqF.anq ^ aqF.apm;
        aqF.apm = aqF.anM & aqF.apm;
        aqF.apm = aqF.aoQ ^ aqF.apm;
        aqF.apm = aqF.aoC | aqF.apm;
        aqF.aoZ = aqF.aoE ^ aqF.aoZ;
        aqF.aoZ = aqF.anM & ~aqF.aoZ;
        aqF.aoZ = aqF.aoO ^ aqF.aoZ;
        aqF.apm = aqF.aoZ ^ aqF.apm;
        // amZ takes apm by XOR, and apm is then reset from anE and aoE. amZ is read again only
        // near the end, as the mask for apz.
        aqF.amZ = aqF.apm ^ aqF.amZ;
        aqF.apm = aqF.anE & aqF.aoE;
        aqF.apm = aqF.aoE ^ aqF.apm;
        aqF.apm = aqF.apm & ~aqF.anU;
        aqF.apm = aqF.apZ ^ aqF.apm;
        aqF.apl = aqF.apm ^ aqF.apl;
        aqF.apl = aqF.apl & ~aqF.aoC;
        aqF.apl = aqF.anN ^ aqF.apl;
        aqF.apl = aqF.apl ^ aqF.anX;
        aqF.amS = aqF.aoE ^ aqF.amS;
        aqF.apd = aqF.amS ^ aqF.apd;
        aqF.aod = aqF.apd ^ aqF.aod;
        aqF.aoE = aqF.anw | aqF.aoE;
        aqF.apd = aqF.aoE ^ aqF.anE;
        aqF.apd = aqF.apd & ~aqF.anU;
        aqF.apd = aqF.aoh ^ aqF.apd;
        aqF.apd = aqF.anM & ~aqF.apd;
        aqF.apd = aqF.aoL ^ aqF.apd;
        aqF.apd = aqF.aoC | aqF.apd;
        aqF.apd = aqF.aog ^ aqF.apd;
        // anZ is XOR-updated. Then apd = (anv | anZ) ^ anZ equals anv & ~anZ, and aog, aoh and anN
        // each get anZ & ~anv. With anv = 1100 and anZ = 1010, apd = 0100 and aog = 0010.
        aqF.anZ = aqF.apd ^ aqF.anZ;
        aqF.apd = aqF.anv | aqF.anZ;
        aqF.apd = aqF.anZ ^ aqF.apd;
        aqF.aog = aqF.anZ & ~aqF.anv;
        aqF.aoL = aqF.anZ & ~aqF.apj;
        aqF.aoh = aqF.anZ & ~aqF.anv;
        aqF.amS = aqF.anv | aqF.anZ;
        aqF.anN = aqF.anZ & ~aqF.anv;
        aqF.aoE = aqF.anE & aqF.aoE;
        aqF.aoE = aqF.apZ ^ aqF.aoE;
        aqF.apf = aqF.aoE ^ aqF.apf;
        aqF.apf = aqF.anM & aqF.apf;
        aqF.aoE = aqF.anU | aqF.aoE;
        aqF.aoE = aqF.aoR ^ aqF.aoE;
        aqF.apf = aqF.aoE ^ aqF.apf;
        aqF.apf = aqF.apf & ~aqF.aoC;
        aqF.apf = aqF.aod ^ aqF.apf;
        // anb takes apf by XOR. The later reads of anb in the aoS group use it either to clear
        // bits (& ~anb) or to force them to one (| anb).
        aqF.anb = aqF.apf ^ aqF.anb;
        aqF.aoq = aqF.aoq & ~aqF.anX;
        aqF.aoq = aqF.aoj ^ aqF.aoq;
        // anS is XOR-updated with aoq and then paired with anu, anK, aoX, apG and aor. Each pair
        // is cleared or set where anC is set before aoa selects among the results.
        aqF.anS = aqF.aoq ^ aqF.anS;
        aqF.aoq = aqF.anu ^ aqF.anS;
        aqF.aoq = aqF.aoq & ~aqF.anC;
        aqF.aoj = aqF.anS & aqF.aoX;
        aqF.aoj = aqF.aoj & ~aqF.anC;
        aqF.apf = aqF.anS & aqF.apG;
        aqF.apf = aqF.aor ^ aqF.apf;
        aqF.apf = aqF.apf & ~aqF.anC;
        aqF.aod = aqF.anS & aqF.aor;
        aqF.aod = aqF.aor ^ aqF.aod;
        aqF.aoE = aqF.anS & ~aqF.anu;
        aqF.aoE = aqF.aoE & aqF.anC;
        aqF.aoR = aqF.anS & ~aqF.anK;
        aqF.apa = aqF.aoR ^ aqF.apa;
        aqF.apa = aqF.aoa & aqF.apa;
        aqF.aoR = aqF.anS & ~aqF.anK;
        aqF.aoR = aqF.aoH ^ aqF.aoR;
        aqF.apf = aqF.aoR ^ aqF.apf;
        aqF.apa = aqF.apf ^ aqF.apa;
        aqF.apa = aqF.apa | aqF.amY;
        aqF.apf = aqF.aoI ^ aqF.anS;
        aqF.apf = aqF.apf ^ aqF.anC;
        aqF.aoR = aqF.anS & ~aqF.anu;
        aqF.aoR = aqF.anu ^ aqF.aoR;
        aqF.apZ = aqF.aoR & ~aqF.anC;
        aqF.apZ = aqF.aor ^ aqF.apZ;
        aqF.aoR = aqF.anC | aqF.aoR;
        aqF.aoR = aqF.anS ^ aqF.aoR;
        aqF.aoR = aqF.aoa & aqF.aoR;
        aqF.aoR = aqF.apZ ^ aqF.aoR;
        aqF.apa = aqF.aoR ^ aqF.apa;
        // amT takes apa by XOR, and apa is reused at once for amT & ~apK. apa, aoR and apm all
        // start from this same masked value.
        aqF.amT = aqF.apa ^ aqF.amT;
        aqF.apa = aqF.amT & ~aqF.apK;
        aqF.aoR = aqF.amT & ~aqF.apK;
        aqF.apZ = aqF.apX & aqF.amT;
        aqF.apZ = aqF.anb | aqF.apZ;
        aqF.apm = aqF.amT & ~aqF.apK;
        aqF.apm = aqF.amT ^ aqF.apm;
        aqF.aoZ = aqF.aoz & ~aqF.amT;
        aqF.aoO = aqF.amT & ~aqF.apV;
        aqF.aoO = aqF.aoO & ~aqF.anb;
        aqF.aoQ = aqF.anS & ~aqF.anu;
        aqF.aoQ = aqF.aoX ^ aqF.aoQ;
        aqF.aom = aqF.aoQ ^ aqF.aom;
        aqF.aom = aqF.aoa & aqF.aom;
        aqF.aoQ = aqF.anS & aqF.aoX;
        aqF.aoQ = aqF.aor ^ aqF.aoQ;
        aqF.anq = aqF.anS & aqF.anK;
        aqF.aoE = aqF.anq ^ aqF.aoE;
        aqF.aoE = aqF.aoa & aqF.aoE;
        aqF.aoE = aqF.aoj ^ aqF.aoE;
        aqF.aoE = aqF.amY | aqF.aoE;
        aqF.anq = aqF.anC | aqF.anq;
        aqF.anq = aqF.aod ^ aqF.anq;
        aqF.aom = aqF.anq ^ aqF.aom;
        aqF.aoI = aqF.anS & aqF.aoI;
        aqF.aoI = aqF.anu ^ aqF.aoI;
        aqF.aoi = aqF.aoI ^ aqF.aoi;
        aqF.aoi = aqF.aoa & ~aqF.aoi;
        aqF.apG = aqF.apG ^ aqF.anS;
        aqF.aoI = aqF.anS & ~aqF.aoX;
        aqF.aoI = aqF.apE ^ aqF.aoI;
        aqF.aoI = aqF.anC & ~aqF.aoI;
        aqF.aoI = aqF.aoQ ^ aqF.aoI;
        aqF.aoA = aqF.aoI ^ aqF.aoA;
        aqF.aoE = aqF.aoA ^ aqF.aoE;
        aqF.amV = aqF.aoE ^ aqF.amV;
        aqF.aoE = aqF.and & aqF.amV;
        aqF.aoA = aqF.amV & aqF.anr;
        aqF.aoI = aqF.anP & aqF.aoA;
        aqF.aoY = aqF.aoA ^ aqF.aoY;
        // apE = amV & ~anr, so anq = amV & ~apE equals amV & anr. With amV = 1100 and anr = 1010,
        // apE = 0100 and anq = 1000. apE is reused further down for anr ^ (anP & ~apE).
        aqF.apE = aqF.amV & ~aqF.anr;
        aqF.anq = aqF.amV & ~aqF.apE;
        aqF.aod = aqF.anP & ~aqF.anq;
        aqF.aoj = aqF.anP & ~aqF.apE;
        aqF.ani = aqF.anP & aqF.apE;
        aqF.apD = aqF.anP & aqF.apE;
        aqF.apk = aqF.anP & aqF.apE;
        aqF.apk = aqF.anr ^ aqF.apk;
        aqF.aoI = aqF.apE ^ aqF.aoI;
        aqF.apT = aqF.anP & aqF.apE;
        aqF.apE = aqF.anP & ~aqF.apE;
        aqF.apE = aqF.anr ^ aqF.apE;
        aqF.anj = aqF.anP & ~aqF.amV;
        aqF.anj = aqF.amV ^ aqF.anj;
        aqF.apB = aqF.anr ^ aqF.amV;
        aqF.aoj = aqF.apB ^ aqF.aoj;
        aqF.aph = aqF.anP & ~aqF.apB;
        aqF.aph = aqF.aoA ^ aqF.aph;
        aqF.aoA = aqF.anP & aqF.apB;
        aqF.aoA = aqF.anq ^ aqF.aoA;
        aqF.anq = aqF.anr | aqF.amV;
        aqF.apT = aqF.anq ^ aqF.apT;
        aqF.aod = aqF.anq ^ aqF.aod;
        aqF.apC = aqF.anP & ~aqF.amV;
        aqF.apC = aqF.apB ^ aqF.apC;
        aqF.aos = aqF.anP & ~aqF.amV;
        aqF.aos = aqF.anq ^ aqF.aos;
        aqF.anq = aqF.anr & ~aqF.amV;
        aqF.apI = aqF.anP & aqF.anq;
        aqF.apD = aqF.anq ^ aqF.apD;
        aqF.apy = aqF.anq | aqF.amV;
        aqF.app = aqF.anP & aqF.apy;
        aqF.app = aqF.apB ^ aqF.app;
        aqF.aps = aqF.anP & aqF.apy;
        aqF.aps = aqF.anr ^ aqF.aps;
        aqF.apP = aqF.anS & ~aqF.aoH;
        aqF.apP = aqF.aor ^ aqF.apP;
        aqF.apP = aqF.anC | aqF.apP;
        aqF.apP = aqF.aoQ ^ aqF.apP;
        aqF.aoi = aqF.apP ^ aqF.aoi;
        aqF.aoi = aqF.aoi & ~aqF.amY;
        aqF.aoi = aqF.aom ^ aqF.aoi;
        aqF.anh = aqF.aoi ^ aqF.anh;
        // aoi = (anh & ~anx) ^ anx equals anh | anx. With anh = 1100 and anx = 1010: aoi = 1110,
        // aom = 0100, apP = 0110 and aoQ = 1000.
        aqF.aoi = aqF.anh & ~aqF.anx;
        aqF.aoi = aqF.anx ^ aqF.aoi;
        aqF.aom = aqF.anh & ~aqF.anx;
        aqF.apP = aqF.anx ^ aqF.anh;
        aqF.aoQ = aqF.anh & aqF.anx;
        aqF.aoH = aqF.anS & ~aqF.aoH;
        aqF.aoH = aqF.aoX ^ aqF.aoH;
        aqF.aoq = aqF.aoH ^ aqF.aoq;
        aqF.aoH = aqF.aoa & ~aqF.aoq;
        aqF.aoH = aqF.apf ^ aqF.aoH;
        aqF.aoq = aqF.aoa & aqF.aoq;
        aqF.apf = aqF.anK ^ aqF.anS;
        aqF.apf = aqF.apf & ~aqF.anC;
        aqF.apf = aqF.apG ^ aqF.apf;
        aqF.aoq = aqF.apf ^ aqF.aoq;
        aqF.aoq = aqF.aoq & ~aqF.amY;
        aqF.aoq = aqF.aoH ^ aqF.aoq;
        aqF.ann = aqF.aoq ^ aqF.ann;
        // ann is combined with anZ and anv: aoq = anZ | ann, apf = ann & anZ and aov = ann ^ anZ.
        // aoq is later reused for ann & ~anZ, and anV, apg and aoq each take aoq & ~anv before aoq
        // is XOR-ed with aov.
        aqF.aoq = aqF.anZ | aqF.ann;
        aqF.anN = aqF.aoq ^ aqF.anN;
        aqF.aoH = aqF.aoq & ~aqF.anZ;
        aqF.aoH = aqF.anv | aqF.aoH;
        aqF.apf = aqF.ann & aqF.anZ;
        aqF.apG = aqF.anv | aqF.apf;
        aqF.apG = aqF.aoq ^ aqF.apG;
        aqF.aoX = aqF.anv | aqF.apf;
        aqF.aor = aqF.anZ & ~aqF.apf;
        aqF.apt = aqF.aor ^ aqF.anv;
        aqF.aoh = aqF.ann ^ aqF.aoh;
        aqF.aov = aqF.ann ^ aqF.anZ;
        aqF.aou = aqF.anv | aqF.aov;
        aqF.aou = aqF.apf ^ aqF.aou;
        aqF.aoP = aqF.aov & ~aqF.anv;
        aqF.aoP = aqF.aoq ^ aqF.aoP;
        aqF.aoq = aqF.ann & ~aqF.anZ;
        aqF.aoX = aqF.aoq ^ aqF.aoX;
        aqF.anV = aqF.aoq & ~aqF.anv;
        aqF.anV = aqF.anZ ^ aqF.anV;
        aqF.apg = aqF.aoq & ~aqF.anv;
        aqF.aoq = aqF.aoq & ~aqF.anv;
        aqF.aoq = aqF.aov ^ aqF.aoq;
        // aoB = apH ^ aoB reads apH as last set in the and group. It is kept unchanged until it
        // masks anX near the end, and aot, derived from it, is XOR-ed into anO.
        aqF.aoB = aqF.apH ^ aqF.aoB;
        aqF.aoB = aqF.ant | aqF.aoB;
        aqF.aoB = aqF.aot ^ aqF.aoB;
        aqF.aot = aqF.anX & ~aqF.aoB;
        aqF.aot = aqF.apq ^ aqF.aot;
        aqF.anO = aqF.aot ^ aqF.anO;
        // The scratch values left by the aoJ group (apz, aol, apL, apF, aon, apQ) are each ORed
        // with anO or cleared where anO is set, then combined with apv by OR or AND-NOT, and they
        // end in anf and amR.
        aqF.apz = aqF.anO | aqF.apz;
        aqF.apz = aqF.aoM ^ aqF.apz;
        aqF.apz = aqF.apv | aqF.apz;
        aqF.aol = aqF.anO | aqF.aol;
        aqF.aol = aqF.apo ^ aqF.aol;
        aqF.apL = aqF.anO | aqF.apL;
        aqF.apL = aqF.aof ^ aqF.apL;
        aqF.apL = aqF.apL & ~aqF.apv;
        aqF.apF = aqF.apF & ~aqF.anO;
        aqF.apF = aqF.aoN ^ aqF.apF;
        aqF.aon = aqF.anO | aqF.aon;
        aqF.aon = aqF.aoT ^ aqF.aon;
        aqF.aon = aqF.apv | aqF.aon;
        aqF.aon = aqF.apF ^ aqF.aon;
        aqF.anf = aqF.aon ^ aqF.anf;
        aqF.aon = aqF.anf | aqF.anv;
        aqF.apF = aqF.amS & ~aqF.anf;
        aqF.apQ = aqF.anO | aqF.apQ;
        aqF.apQ = aqF.apY ^ aqF.apQ;
        aqF.apz = aqF.apQ ^ aqF.apz;
        aqF.amR = aqF.apz ^ aqF.amR;
        aqF.apz = aqF.anx & ~aqF.amR;
        aqF.apz = aqF.amZ & ~aqF.apz;
        // anT is split against the new amR: apQ, apY, aof, apo and aoM take anT & ~amR, and aoT
        // and aoN take anT & amR.
        aqF.apQ = aqF.anT & ~aqF.amR;
        aqF.apY = aqF.anT & ~aqF.amR;
        aqF.aoT = aqF.anT & aqF.amR;
        aqF.aoN = aqF.anT & aqF.amR;
        aqF.aoN = aqF.anv & ~aqF.aoN;
        aqF.aof = aqF.anT & ~aqF.amR;
        aqF.aom = aqF.amR & aqF.aom;
        aqF.apP = aqF.apP & ~aqF.amR;
        aqF.apo = aqF.anT & ~aqF.amR;
        aqF.apo = aqF.apo & aqF.anv;
        aqF.aoM = aqF.anT & ~aqF.amR;
        aqF.ane = aqF.ane & ~aqF.anO;
        aqF.ane = aqF.apO ^ aqF.ane;
        aqF.ane = aqF.apv | aqF.ane;
        aqF.ane = aqF.aol ^ aqF.ane;
        // anB takes its XOR update here; all of its earlier reads, in the and group, used the
        // entry value.
        aqF.anB = aqF.ane ^ aqF.anB;
        aqF.apM = aqF.apM & ~aqF.anO;
        aqF.apM = aqF.apn ^ aqF.apM;
        aqF.apL = aqF.apM ^ aqF.apL;
        aqF.aoS = aqF.apL ^ aqF.aoS;
        // aoS is combined with anz, anr and their derived masks apV, apb, apX, aoF and aoz. Most
        // results are ORed with amT or cleared where amT is set, and then handled the same way by
        // anb.
        aqF.apL = aqF.aoS & aqF.apV;
        aqF.apL = aqF.apL & ~aqF.amT;
        aqF.apM = aqF.apV ^ aqF.aoS;
        aqF.apM = aqF.amT | aqF.apM;
        aqF.apn = aqF.aoS & aqF.anz;
        aqF.apn = aqF.any ^ aqF.apn;
        aqF.any = aqF.apn & ~aqF.amT;
        aqF.ane = aqF.aoS & aqF.apb;
        aqF.ane = aqF.amT | aqF.ane;
        aqF.aol = aqF.aoS & ~aqF.aoF;
        aqF.aol = aqF.aoz ^ aqF.aol;
        aqF.aoZ = aqF.aol ^ aqF.aoZ;
        aqF.aoZ = aqF.aoZ & ~aqF.anb;
        aqF.aoZ = aqF.apL ^ aqF.aoZ;
        aqF.apL = aqF.aoS & ~aqF.anz;
        aqF.apL = aqF.aoz ^ aqF.apL;
        aqF.ane = aqF.apL ^ aqF.ane;
        aqF.apL = aqF.aoS & aqF.anz;
        aqF.apL = aqF.anz ^ aqF.apL;
        aqF.apL = aqF.amT | aqF.apL;
        aqF.apX = aqF.aoS & aqF.apX;
        aqF.apM = aqF.apX ^ aqF.apM;
        aqF.apM = aqF.apM | aqF.anb;
        aqF.apX = aqF.aoS & aqF.anz;
        aqF.apX = aqF.apV ^ aqF.apX;
        aqF.apX = aqF.apX & ~aqF.amT;
        aqF.apX = aqF.apn ^ aqF.apX;
        aqF.apX = aqF.apX & ~aqF.anb;
        aqF.apX = aqF.ane ^ aqF.apX;
        aqF.ane = aqF.amT | aqF.aoS;
        aqF.ane = aqF.anb & aqF.ane;
        aqF.apn = aqF.aoS & ~aqF.aoz;
        aqF.apn = aqF.anz ^ aqF.apn;
        aqF.apO = aqF.amT | aqF.apn;
        aqF.aot = aqF.aoS & ~aqF.anz;
        aqF.aot = aqF.amT | aqF.aot;
        aqF.aot = aqF.apn ^ aqF.aot;
        aqF.aoF = aqF.aoS & ~aqF.aoF;
        aqF.aoF = aqF.apV ^ aqF.aoF;
        aqF.apn = aqF.aoS & aqF.apV;
        aqF.apn = aqF.anr ^ aqF.apn;
        aqF.apn = aqF.amT | aqF.apn;
        aqF.apn = aqF.aol ^ aqF.apn;
        aqF.aoO = aqF.apn ^ aqF.aoO;
        aqF.apn = aqF.aoS & ~aqF.anr;
        aqF.apn = aqF.aoz ^ aqF.apn;
        aqF.apL = aqF.apn ^ aqF.apL;
        aqF.ane = aqF.apL ^ aqF.ane;
        aqF.apL = aqF.anb | aqF.apL;
        aqF.apL = aqF.aot ^ aqF.apL;
        aqF.any = aqF.apn ^ aqF.any;
        aqF.any = aqF.any | aqF.anb;
        aqF.any = aqF.aoF ^ aqF.any;
        aqF.aoF = aqF.aoS & ~aqF.apV;
        aqF.aoF = aqF.anz ^ aqF.aoF;
        aqF.aoF = aqF.aoF & ~aqF.amT;
        aqF.apM = aqF.aoF ^ aqF.apM;
        aqF.apb = aqF.aoS & aqF.apb;
        aqF.apb = aqF.apV ^ aqF.apb;
        aqF.apO = aqF.apb ^ aqF.apO;
        aqF.apZ = aqF.apO ^ aqF.apZ;
        // anX still holds its entry value here. It is replaced by aoB & ~anX, XOR-ed with apq and
        // then into anA, and from the next assignment on it is scratch.
        aqF.anX = aqF.aoB & ~aqF.anX;
        aqF.anX = aqF.apq ^ aqF.anX;
        aqF.anA = aqF.anX ^ aqF.anA;
        aqF.apW = aqF.anA | aqF.apW;
        aqF.apW = aqF.apu ^ aqF.apW;
        aqF.apW = aqF.apW & aqF.anI;
        aqF.aoe = aqF.aoe & ~aqF.anA;
        aqF.aoe = aqF.aoV ^ aqF.aoe;
        aqF.aoo = aqF.anA | aqF.aoo;
        aqF.aoo = aqF.aoK ^ aqF.aoo;
        // aoK = ank & ~anA, so aoV = ank & ~aoK equals ank & anA. With ank = 1100 and anA = 1010,
        // aoK = 0100 and aoV = 1000.
        aqF.aoK = aqF.ank & ~aqF.anA;
        aqF.aoV = aqF.ank & ~aqF.aoK;
        aqF.apu = aqF.amU | aqF.aoV;
        aqF.anX = aqF.ans | aqF.aoV;
        aqF.aoV = aqF.ans | aqF.aoV;
        aqF.aoV = aqF.anW & aqF.aoV;
        aqF.apq = aqF.aoK & ~aqF.ans;
        aqF.apq = aqF.aoK ^ aqF.apq;
        aqF.apq = aqF.anW & aqF.apq;
        aqF.apS = aqF.apS & ~aqF.anA;
        aqF.apS = aqF.apN ^ aqF.apS;
        aqF.apW = aqF.apS ^ aqF.apW;
        // amX takes apW by XOR, and apW is reused for (amX | apj) ^ apj, which equals amX & ~apj.
        // apS and apW both take that value ANDed with anZ.
        aqF.amX = aqF.apW ^ aqF.amX;
        aqF.apW = aqF.amX | aqF.apj;
        aqF.apW = aqF.apj ^ aqF.apW;
        aqF.apS = aqF.apW & aqF.anZ;
        aqF.apW = aqF.apW & aqF.anZ;
        aqF.apN = aqF.anZ & ~aqF.amX;
        aqF.apN = aqF.anR & ~aqF.apN;
        aqF.aoB = aqF.amX | aqF.apj;
        aqF.apO = aqF.aoB & ~aqF.anZ;
        aqF.aoB = aqF.anZ | aqF.aoB;
        aqF.apb = aqF.anA ^ aqF.ans;
        aqF.apb = aqF.anW & aqF.apb;
        aqF.apV = aqF.anA & ~aqF.ans;
        aqF.apV = aqF.ank ^ aqF.apV;
        aqF.apV = aqF.anW & ~aqF.apV;
        aqF.apV = aqF.ank ^ aqF.apV;
        aqF.apV = aqF.amU | aqF.apV;
        aqF.apV = aqF.apq ^ aqF.apV;
        aqF.apV = aqF.apV & ~aqF.anc;
        aqF.apr = aqF.anA | aqF.apr;
        aqF.apr = aqF.anY ^ aqF.apr;
        aqF.apr = aqF.anI & ~aqF.apr;
        aqF.apr = aqF.aoe ^ aqF.apr;
        // apw is XOR-updated, and through & ~apw and | apw it decides which terms reach anE, anK
        // and apv. This is anK's second XOR update in c, and every read of anK in between used its
        // first update.
        aqF.apw = aqF.apr ^ aqF.apw;
        aqF.apM = aqF.apM & ~aqF.apw;
        aqF.apM = aqF.ane ^ aqF.apM;
        aqF.anE = aqF.apM ^ aqF.anE;
        aqF.aoO = aqF.aoO & ~aqF.apw;
        aqF.aoO = aqF.apZ ^ aqF.aoO;
        aqF.anK = aqF.aoO ^ aqF.anK;
        aqF.aoO = aqF.amT & ~aqF.apw;
        aqF.aoZ = aqF.apw | aqF.aoZ;
        aqF.aoZ = aqF.apX ^ aqF.aoZ;
        aqF.apv = aqF.aoZ ^ aqF.apv;
        aqF.any = aqF.apw | aqF.any;
        aqF.any = aqF.apL ^ aqF.any;
        aqF.any = aqF.any ^ aqF.anI;
        aqF.apm = aqF.apm & ~aqF.apw;
        aqF.aop = aqF.anA | aqF.aop;
        aqF.aop = aqF.aoU ^ aqF.aop;
        aqF.aop = aqF.aop & aqF.anI;
        // The closing statements split anA against ank and ans (aoU = anA ^ ank, aoZ = anA & ~ank)
        // and combine the pieces with anW and amU. The values they leave in apU, aoV, apb, ane and
        // apr stay in the shared instance after c returns.
        aqF.aoU = aqF.anA ^ aqF.ank;
        aqF.apU = aqF.aoU ^ aqF.apU;
        aqF.apL = aqF.apU ^ aqF.anW;
        aqF.apU = aqF.anW | aqF.apU;
        aqF.aoZ = aqF.anA & ~aqF.ank;
        aqF.apX = aqF.aoZ ^ aqF.ans;
        aqF.apX = aqF.apX ^ aqF.anW;
        aqF.aoG = aqF.aoZ ^ aqF.aoG;
        aqF.aoV = aqF.aoG ^ aqF.aoV;
        aqF.aoV = aqF.aoV & ~aqF.amU;
        aqF.apZ = aqF.aoZ & ~aqF.ans;
        aqF.apM = aqF.aoZ & ~aqF.ans;
        aqF.apM = aqF.aoK ^ aqF.apM;
        aqF.anX = aqF.aoZ ^ aqF.anX;
        aqF.ane = aqF.anW & ~aqF.anX;
        aqF.ane = aqF.apM ^ aqF.ane;
        aqF.aoV = aqF.ane ^ aqF.aoV;
        aqF.anX = aqF.anW & aqF.anX;
        aqF.ane = aqF.anA & ~aqF.ans;
        aqF.ane = aqF.aoK ^ aqF.ane;
        aqF.apb = aqF.ane ^ aqF.apb;
        aqF.apb = aqF.apb & ~aqF.amU;
        aqF.ane = aqF.anA & ~aqF.ans;
        aqF.ane = aqF.anW & ~aqF.ane;
        // apr ends as ((ans | anA) ^ aoK) | anW, so every bit set in anW is one in apr.
        aqF.apM = aqF.ans | aqF.anA;
        aqF.apM = aqF.aoK ^ aqF.apM;
        aqF.apr = aqF.apM | aqF.anW;
    }
}
