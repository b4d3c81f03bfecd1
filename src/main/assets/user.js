/* Run after each page finishes (loaded as one javascript: line, so no line comments). */
/* Reports the page's video address and the number of videos found to the SpeedMain bridge. */
(function () {
    var videos = document.getElementsByTagName('video');
    var urls = [];
    for (var i = 0; i < videos.length; i++) {
        var src = videos[i].currentSrc || videos[i].src;
        if (!src) {
            var sources = videos[i].getElementsByTagName('source');
            if (sources.length > 0) {
                src = sources[0].src;
            }
        }
        if (src && urls.indexOf(src) < 0) {
            urls.push(src);
        }
    }
    if (urls.length > 0 && window.SpeedMain) {
        window.SpeedMain.onDetectVideoUrl(location.href, urls[0], urls.length);
    }
})();
