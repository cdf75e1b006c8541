#!/usr/bin/env bash
# Starts the jobs service stand-in (stubs/server.js), then the app under Robolectric against it.
set -eu
cd "$(dirname "$0")/.."
port=${PORT:-8089}
node stubs/server.js "$port" &
server=$!
trap 'kill $server' EXIT
sleep 1
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dsv.endpoint="http://127.0.0.1:$port/"
