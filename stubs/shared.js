/*
 * Stand-in for the ad platform's shared script, which is not here. It defines only what this
 * library's scripts call: the view model types and the presentation controller, which binds view
 * models, keeps each under a new string id, answers the events published to them and forgets
 * them when they are destroyed. It shows nothing and reaches no server.
 */
var VIEW_MODEL_TYPE = {
    WEBVIEW: 'webview',
    BASE_AD: 'base_ad',
    BROWSER: 'browser'
};

var HYPRPresentationController = (function () {
    var models = {};
    var nextId = 0;

    function bind(kind) {
        nextId += 1;
        var id = kind + '-' + nextId;
        models[id] = true;
        return id;
    }

    function destroy(id) {
        delete models[id];
    }

    return {
        bindFullscreenViewModel: function (placementName) {
            return bind('fullscreen');
        },
        bindBannerViewModel: function (placementName) {
            return bind('banner');
        },
        bindBrowserViewModel: function (baseAdId) {
            return bind('browser');
        },
        bindWebView: function (placementName, baseAdIdentifier, optionalArgument) {
            return bind('webview');
        },
        destroyBaseViewModel: destroy,
        destroyWebView: destroy,
        // Answers "id type eventName [arguments as JSON]", or null for an id it does not keep.
        publishEvent: function (id, type, eventName, args) {
            if (!Object.prototype.hasOwnProperty.call(models, id)) {
                return null;
            }
            return id + ' ' + type + ' ' + eventName + ' ' + JSON.stringify(args);
        }
    };
})();
