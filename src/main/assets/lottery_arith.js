/*
 * 竞彩串关计算：由页面 lottery_arith.html 载入，本地以
 * lotteryMaxPrize(过关方式, 每场选项数JSON, 每场最高赔率JSON) 调用，
 * 结果经 AndroidWebView.getBuyLotteryInfoFromJs(注数, 最高奖金) 送回。
 * 过关方式写作 "M串N" 或 "M*N"（单关为 "1*1"）；M串N 对所选比赛中每 M 场的组合，
 * 按下表的过关场数拆成若干 k 串 1，每注 2 元。
 */
var PASS_WAY_SIZES = {
    '3*3': [2], '3*4': [2, 3],
    '4*4': [3], '4*5': [3, 4], '4*6': [2], '4*11': [2, 3, 4],
    '5*5': [4], '5*6': [4, 5], '5*10': [2], '5*16': [3, 4, 5], '5*20': [2, 3], '5*26': [2, 3, 4, 5],
    '6*6': [5], '6*7': [5, 6], '6*15': [2], '6*20': [3], '6*22': [4, 5, 6], '6*35': [2, 3],
    '6*42': [3, 4, 5, 6], '6*50': [2, 3, 4], '6*57': [2, 3, 4, 5, 6],
    '7*7': [6], '7*8': [6, 7], '7*21': [5], '7*35': [4], '7*120': [2, 3, 4, 5, 6, 7],
    '8*8': [7], '8*9': [7, 8], '8*28': [6], '8*56': [5], '8*70': [4], '8*247': [2, 3, 4, 5, 6, 7, 8]
};

/* 从 items 中取 size 个的每种组合调用 visit(组合下标数组) */
function eachCombination(count, size, visit) {
    var picked = [];
    function pick(start) {
        if (picked.length === size) {
            visit(picked);
            return;
        }
        for (var i = start; i <= count - (size - picked.length); i++) {
            picked.push(i);
            pick(i + 1);
            picked.pop();
        }
    }
    if (size > 0 && size <= count) {
        pick(0);
    }
}

/* 过关方式 -> {games: 每组场数 M, sizes: 拆成的过关场数} */
function parsePassType(passType) {
    var m = /(\d+)\D+(\d+)/.exec(passType);
    var games = parseInt(m[1], 10);
    var sizes = PASS_WAY_SIZES[games + '*' + parseInt(m[2], 10)];
    return {games: games, sizes: sizes ? sizes : [games]};
}

/* 注数与全中时的最高奖金 */
function countBets(passType, counts, maxSP) {
    var way = parsePassType(passType);
    var result = {count: 0, prize: 0};
    eachCombination(counts.length, way.games, function (group) {
        for (var s = 0; s < way.sizes.length; s++) {
            eachCombination(group.length, way.sizes[s], function (sub) {
                var bets = 1, sp = 2;
                for (var i = 0; i < sub.length; i++) {
                    bets *= counts[group[sub[i]]];
                    sp *= maxSP[group[sub[i]]];
                }
                result.count += bets;
                result.prize += sp;
            });
        }
    });
    return result;
}

function lotteryMaxPrize(passType, arrCount, arrMaxSP) {
    var result = countBets(passType, JSON.parse(arrCount), JSON.parse(arrMaxSP));
    AndroidWebView.getBuyLotteryInfoFromJs(result.count, Math.round(result.prize * 100) / 100);
}
